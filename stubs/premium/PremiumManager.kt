// Stand-in for the premium/ads/rating SDK's singleton (vendor com.telriro; the first commit reaches it
// also as premiumhelper.PremiumHelper, w9.h_2, qa.i_2 and premiumcore.Premium). Never premium; ads
// show nothing.
package premium

import android.app.Activity
import android.app.Application
import com.telriro.premiumhelper.configuration.appconfig.PremiumHelperConfiguration
import rating.RateFlow

class PremiumManager private constructor(val configuration: PremiumHelperConfiguration) {
    @JvmField val rateFlow = RateFlow(PremiumConfig(configuration.rateMode))
    @JvmField val exitPolicy = ExitPolicy()

    fun isPremium(): Boolean = false

    /** Loads or shows an interstitial for [activity]: no ads here. */
    fun showInterstitialAd(activity: Activity, callback: Any?, flag1: Boolean, flag2: Boolean) {}

    /** Shows an interstitial when the next activity opens: no ads here, and nothing is registered. */
    fun showInterstitialAdOnNextActivity(activity: Activity) {}

    companion object {
        private var instance: PremiumManager? = null

        fun initialize(application: Application, configuration: PremiumHelperConfiguration) {
            instance = PremiumManager(configuration)
        }

        fun getInstance(): PremiumManager =
            instance ?: PremiumManager(PremiumHelperConfiguration.a_2(0).b()).also { instance = it }
    }
}
