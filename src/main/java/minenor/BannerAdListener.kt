/*
 * Logs a banner impression named "exit_ad" to the analytics when an ad is shown and ignores
 * clicks.
 */
package minenor

import ads.AdListener
import ads.AdManager
import premiumhelper.PremiumHelper

class BannerAdListener : AdListener() {
    override fun onAdImpression() {
        PremiumHelper.getInstance().analytics.logAdImpression(
            adType = AdManager.AdType.BANNER,
            adName = "exit_ad"
        )
    }

    override fun onAdClicked() {}
}
