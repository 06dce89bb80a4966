// Stand-in for the SDK's app configuration and its builder, under the builder's member names that
// RingtoneApp calls. Kept: the premium screen's layout and the rate mode; the rest is not used here.
package com.telriro.premiumhelper.configuration.appconfig

import com.telriro.ads.config.AdManagerConfiguration
import rating.RateFlow

class PremiumHelperConfiguration private constructor(val startLikeProLayout: Int, val rateMode: RateFlow.Mode) {

    class a_2(unused: Int) {
        private var startLikeProLayout = 0
        private var rateMode = RateFlow.Mode.VALIDATE_INTENT

        /** Start-like-pro (premium screen) layout. */
        fun n(layout: Int) { startLikeProLayout = layout }
        /** Relaunch premium layout. */
        fun h(layout: Int) {}
        /** One-time relaunch premium layout. */
        fun g(layout: Int) {}
        fun a(ads: AdManagerConfiguration) {}
        /** Privacy policy URL. */
        fun e(url: String) {}
        /** Terms URL. */
        fun o(url: String) {}
        /** Rate dialog mode. */
        fun f(mode: RateFlow.Mode) { rateMode = mode }
        /** Premium product id. */
        fun l(sku: String) {}
        // Settings whose arguments were lost in the first commit.
        fun c() {}
        fun d() {}
        fun j() {}
        fun k() {}
        fun m() {}
        fun p() {}

        fun b() = PremiumHelperConfiguration(startLikeProLayout, rateMode)
    }
}
