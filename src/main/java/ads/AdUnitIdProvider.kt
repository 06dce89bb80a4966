/*
 * Maps an ad type to an ad unit ID string. Subclasses supply one ID per ad format, each chosen by
 * a test flag, and getAdUnitId picks among them.
 */
package ads

abstract class AdUnitIdProvider {
    abstract fun getBannerId(test: Boolean): String

    abstract fun getAdaptiveBannerId(test: Boolean): String

    abstract fun getNativeAdaptiveId(test: Boolean): String

    abstract fun getInterstitialId(test: Boolean): String

    abstract fun getMediumRectId(test: Boolean): String

    abstract fun getNativeId(test: Boolean): String

    abstract fun getRewardedId(test: Boolean): String

    /**
     * Interstitial and rewarded ignore adaptive. The other three types try their adaptive ID first
     * when adaptive is true and use the fixed ID otherwise. The test flag is passed unchanged to
     * every getter.
     */
    fun getAdUnitId(
        adType: AdManager.AdType,
        adaptive: Boolean,
        test: Boolean,
    ): String =
        when (adType) {
            AdManager.AdType.INTERSTITIAL -> {
                getInterstitialId(test)
            }

            AdManager.AdType.BANNER -> {
                if (adaptive) {
                    // Example: adaptive is true and getAdaptiveBannerId returns an empty string,
                    // so the result is getBannerId(test).
                    getAdaptiveBannerId(test).ifEmpty {
                        getBannerId(test)
                    }
                } else {
                    getBannerId(test)
                }
            }

            AdManager.AdType.BANNER_MEDIUM_RECT -> {
                if (adaptive) {
                    // Medium rect reuses the adaptive banner ID; there is no separate adaptive
                    // medium-rect getter.
                    getAdaptiveBannerId(test).ifEmpty {
                        getMediumRectId(test)
                    }
                } else {
                    getMediumRectId(test)
                }
            }

            AdManager.AdType.NATIVE -> {
                if (adaptive) {
                    getNativeAdaptiveId(test).ifEmpty {
                        getNativeId(test)
                    }
                } else {
                    getNativeId(test)
                }
            }

            AdManager.AdType.REWARDED -> {
                getRewardedId(test)
            }
        }
}
