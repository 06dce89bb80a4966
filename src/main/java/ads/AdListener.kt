/*
 * Ad lifecycle callbacks with empty defaults, so subclasses override only the events they need.
 */
package ads

abstract class AdListener {
    open fun onAdOpened() {}

    open fun onAdClosed() {}

    open fun onAdFailedToLoad(error: AdError) {}

    open fun onAdClicked() {}

    open fun onAdImpression() {}
}
