/*
 * Loads the exit ad and puts it into the close-screen container of an activity. Two paths fill
 * that container. The lifecycle callbacks request a native ad through getNativeAdView and store it
 * in exitContainer. The banner path, loadAndShowBannerAsync, loads an adaptive banner and logs its
 * load. Both paths end in attachExitView. Any view work after a suspending load is expected to run
 * on the main thread.
 */
package minenor

import ads.AdManager
import android.app.Activity
import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import app.io.NativeAdBinder
import app.offer.AdResult
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.telriro.ads.config.PHAdSize
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import premiumhelper.PremiumHelper
import premiumhelper.config.ConfigKey
import premiumhelper.log.TimberLoggerProperty
import ringtone.maker.R
import kotlin.coroutines.resume

class MineNor(
    private val adManager: AdManager,
    val application: Application
) {

    /**
     * Wraps a loaded ad view; isNative tells the banner path apart from the native path when the
     * load is logged.
     */
    data class ExitViewContainer(
        val exitView: View?,
        val isNative: Boolean
    )

    private val log by TimberLoggerProperty("PremiumHelper")
    /**
     * Held here so the callbacks can unregister themselves once exit ads are turned off.
     */
    var lifecycleCallbacks: MineNorLifecycleCallbacks? = null
    var exitContainer: ExitViewContainer? = null
    private var loaded: Boolean = false

    /**
     * Does nothing when the activity has no close container. A view that already has a parent is
     * not added again, so a repeat call cannot add it twice. The progress view is hidden in either
     * case.
     */
    internal fun attachExitView(activity: Activity, exitViewContainer: ExitViewContainer) {
        val container = activity.findViewById<ViewGroup>(R.id.ph_ad_close_container)
        if (container != null) {
            if (exitViewContainer.exitView?.parent == null) {
                container.addView(exitViewContainer.exitView)
            }
            val progress = activity.findViewById<View>(R.id.ph_ad_close_progress)
            progress.isGone = true
        }
    }

    /**
     * Returns null when banners are disabled. A failure thrown by loadBanner is not caught here,
     * so it reaches the caller of loadAndShowBannerAsync.
     */
    private suspend fun getBannerView(activity: Activity): ExitViewContainer? {
        if (!adManager.isEnabled(AdManager.AdType.BANNER)) return null
        val size = PHAdSize.adaptiveBanner(activity, 250)
        val adView = adManager.loadBanner(
            adSizeType = PHAdSize.SizeType.ADAPTIVE,
            adSize = size,
            adListener = BannerAdListener(),
            throwError = true
        )
        return ExitViewContainer(
            exitView = adView,
            isNative = false
        )
    }

    /**
     * Returns null when native ads are disabled, when the load does not succeed, or when any step
     * throws. The layout is inflated against the container without being attached, so it gets that
     * container's layout params and is added later by attachExitView.
     */
    suspend fun getNativeAdView(
        activity: Activity,
        container: ViewGroup,
        fullScreen: Boolean
    ): ExitViewContainer? {
        try {
            if (!adManager.isEnabled(AdManager.AdType.NATIVE)) return null
            if (adManager.provider == ConfigKey.AdProvider.APPLOVIN) {
                val mineNorView = loadNativeAppLovinExitAd(activity)
                return ExitViewContainer(mineNorView, true)
            }
            // Any result other than AdResultSuccess falls through to the final null.
            val result = adManager.loadNativeAd(true, null)
            if (result is AdResult.AdResultSuccess) {
                val inflater = LayoutInflater.from(activity)
                val nativeAdView = inflater.inflate(R.layout.ph_exit_native_ad_layout, container, false) as NativeAdView
                NativeAdBinder.bind(result.ad as NativeAd, nativeAdView)
                return ExitViewContainer(
                    exitView = nativeAdView,
                    isNative = true
                )
            }
        } catch (e: Exception) {
            return null
        }
        return null
    }

    private suspend fun loadNativeAppLovinExitAd(activity: Activity): View? {
        try {
            // Suspends until the coroutine launched in GlobalScope resumes it with the view, or
            // with null.
            return suspendCancellableCoroutine<View?> { continuation ->
                GlobalScope.launch {
                    // A failed load inside the launched coroutine is logged here and gives null too.
                    val nativeAdView = try {
                        adManager.loadAppLovinNativeAdView(activity)
                    } catch (e: Exception) {
                        log.error(e)
                        null
                    }
                    continuation.resume(nativeAdView)
                }
            }
        } catch (e: Exception) {
            // Any exception thrown while suspended, cancellation included, is logged and the
            // method returns null.
            log.error(e)
        }
        return null
    }

    suspend fun loadAndShowBannerAsync(activity: Activity) {
        val mineNorView = getBannerView(activity)
        if (mineNorView?.exitView == null) return
        // Views are touched only on the main thread, whichever dispatcher ran the load.
        withContext(Dispatchers.Main) {
            attachExitView(activity, mineNorView)
        }
        // getBannerView always sets isNative to false, so this path logs BANNER_MEDIUM_RECT.
        val adType = if (mineNorView.isNative) AdManager.AdType.NATIVE else AdManager.AdType.BANNER_MEDIUM_RECT
        PremiumHelper.getInstance().analytics.logAdLoaded(adType, "exit_ad")
    }

    companion object {
        /**
         * True only for a user who is not premium while EXIT_ADS_ENABLED is set in the
         * configuration.
         */
        fun isExitAdEnabled(): Boolean {
            val ph = PremiumHelper.getInstance()
            return !ph.isPremium && ph.configuration.get(ConfigKey.EXIT_ADS_ENABLED)
        }
    }
}
