/*
 * Starts ad SDK initialization on a background coroutine and waits up to 9 seconds for AdMob or
 * AppLovin to finish. invoke launches AdManagerInitCoroutine on Dispatchers.IO, which chooses a
 * path from the provider type. The AdMob path suspends until MobileAds reports its adapter
 * statuses. The AppLovin path launches on the main dispatcher, waits for the SDK init listener,
 * and then resumes an outer continuation with an empty status. Both paths log and record an end
 * timestamp in the startup tracker, even after a timeout or an exception.
 */
package ads

import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkSettings
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.AdapterStatus
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.telriro.premiumhelper.performance.StartupPerformanceTracker
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import config.ConfigKey

internal class InitializeContinuation(
    private val scope: CoroutineScope,
    private val providerType: ConfigKey.AdProvider,
    private val adManager: AdManager,
) {
    /**
     * Returns the Job from launch, so the caller can join or cancel the whole initialization.
     */
    operator fun invoke() =
        scope.launch(Dispatchers.IO) {
            AdManagerInitCoroutine(providerType, adManager).run()
        }

    class AdManagerInitCoroutine(
        private val providerType: ConfigKey.AdProvider,
        private val adManager: AdManager,
    ) {
        suspend fun run() {
            when (providerType) {
                ConfigKey.AdProvider.ADMOB -> {
                    val adMobInitialization =
                        try {
                            // After 9000 ms withTimeout throws. That throw, and any other
                            // Exception, is caught below and replaced by an empty status, so it
                            // does not propagate.
                            withTimeout(9000) {
                                AdMobInitCoroutine(adManager).run()
                            }
                        } catch (e: Exception) {
                            adManager.logger.error("AdManager: initialize timeout!")
                            EmptyInitStatus
                        }

                    // Recorded after success and after timeout alike; if getStartupData returns
                    // null, nothing is recorded.
                    StartupPerformanceTracker.getInstance().getStartupData()
                        ?.setAdManagerEndTimeStamp(System.currentTimeMillis())

                    // Each adapter goes on its own line, every line ends with '\n'
                    adManager.logger.info(
                        "AdManager with AdMob initialized:\n" +
                            with(StringBuilder()) {
                                // When the status is EmptyInitStatus, the map is empty and only
                                // the header line is logged.
                                for ((key, status) in adMobInitialization.adapterStatusMap) {
                                    append("$key:${status.initializationState}")
                                    append('\n')
                                }
                                toString()
                            },
                    )
                }

                ConfigKey.AdProvider.APPLOVIN -> {
                    try {
                        // The returned status is discarded; this path only waits for completion or
                        // the timeout.
                        withTimeout(9000) {
                            AppLovinInitCoroutine.AppLovinInitWrapper(adManager).run(this)
                        }
                    } catch (e: Exception) {
                        adManager.logger.error("AppLovinManager: initialize timeout!")
                    }

                    // Logged even when the timeout branch above was taken.
                    adManager.logger.info("AdManager with AppLovin initialized")
                    StartupPerformanceTracker.getInstance().getStartupData()
                        ?.setAdManagerEndTimeStamp(System.currentTimeMillis())
                }

                else -> {}
            }
        }

        /**
         * Bridges AppLovin's callback-based init into two continuations. First an inner one is
         * resumed by SdkInitListener, then the outer cancellable one owned by AppLovinInitWrapper.
         */
        class AppLovinInitCoroutine(
            private val adManager: AdManager,
            private val continuation: CancellableContinuation<InitializationStatus>,
        ) {
            suspend fun run() {
                // suspendCoroutine does not react to cancellation, so the timeout cannot end this
                // wait. Only SdkInitListener resuming cont ends it.
                suspendCoroutine<Boolean> { cont ->
                    val settings = AppLovinSdkSettings(adManager.application)
                    settings.setTestDeviceAdvertisingIds(adManager.config.appConfig.testAdvertisingIds)
                    // Settings, including the test advertising IDs, are built before getInstance,
                    // so the instance is created with them.
                    val maxSdk = AppLovinSdk.getInstance(settings, adManager.application)
                    maxSdk.setMediationProvider("max")
                    maxSdk.initializeSdk(
                        SdkInitListener(adManager, cont),
                    )
                }
                // Runs once the SDK callback has arrived and releases the outer wait with an empty
                // status.
                withContext(Dispatchers.IO) {
                    SdkStatusNotifier(continuation).run()
                }
            }

            internal class SdkStatusNotifier(
                private val continuation: CancellableContinuation<InitializationStatus>,
            ) {
                fun run() {
                    // Skips the resume if the outer wait was already cancelled or completed.
                    if (continuation.isActive) {
                        continuation.resume(EmptyInitStatus)
                    }
                }
            }

            /**
             * Suspends the caller until SdkStatusNotifier resumes it, running the SDK work in a
             * coroutine launched in the caller's scope.
             */
            class AppLovinInitWrapper(private val adManager: AdManager) {
                suspend fun run(scope: CoroutineScope) =
                    suspendCancellableCoroutine<InitializationStatus> { continuation ->
                        scope.launch(Dispatchers.Main) {
                            AppLovinInitCoroutine(adManager, continuation).run()
                        }
                    }
            }
        }

        /**
         * Turns MobileAds.initialize's callback into a suspending call that returns the
         * InitializationStatus.
         */
        class AdMobInitCoroutine(private val adManager: AdManager) {
            class MobileAdsInitListener(
                private val continuation: CancellableContinuation<InitializationStatus>,
            ) : OnInitializationCompleteListener {
                override fun onInitializationComplete(initStatus: InitializationStatus) {
                    // Ignores the callback if the wait was already cancelled by the timeout or
                    // already resumed.
                    if (continuation.isActive) {
                        continuation.resume(initStatus)
                    }
                }
            }

            suspend fun run() =
                suspendCancellableCoroutine<InitializationStatus> { continuation ->
                    MobileAds.initialize(
                        adManager.application,
                        MobileAdsInitListener(continuation),
                    )
                }
        }
    }

    /**
     * Status with a new, empty adapter map. It is used after an AdMob timeout or exception, and
     * when AppLovin completes.
     */
    private object EmptyInitStatus : InitializationStatus {
        override fun getAdapterStatusMap() = mutableMapOf<String, AdapterStatus>()
    }
}
