// Stand-in for the SDK's ad unit configuration. Ads show nothing, so the ids are not kept.
package com.telriro.ads.config

class AdManagerConfiguration private constructor() {
    class Builder {
        fun bannerAd(id: String) = this
        fun interstitialAd(id: String) = this
        fun nativeAd(id: String) = this
        fun rewardedAd(id: String) = this
        fun exitNativeAd(id: String) = this
        fun exitBannerAd(id: String) = this
        fun build() = AdManagerConfiguration()
    }
}
