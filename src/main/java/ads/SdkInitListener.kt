/*
 * AppLovin SDK init listener that logs completion and resumes a waiting coroutine with true; the
 * configuration argument is not read.
 */
package ads

import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class SdkInitListener(
    private val adManager: AdManager,
    private val continuation: Continuation<Boolean>,
) : AppLovinSdk.SdkInitializationListener {
    override fun onSdkInitialized(configuration: AppLovinSdkConfiguration) {
        adManager.logger.info("AppLovin onInitialization complete called")
        // A plain Continuation throws if it is resumed a second time, so a repeated callback would
        // fail here.
        continuation.resume(true)
    }
}
