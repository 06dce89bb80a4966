/*
 * Contract for an ad manager: initialize it with an activity, config, application and optional
 * unit ID provider, preload ads, and check or await whether initialization has finished.
 */
package ads

import adconfig.AdConfiguration
import android.app.Activity
import android.app.Application

interface AdManagerApi {
    suspend fun waitForInitialization(timeout: Long): Boolean

    fun initialize(
        activity: Activity,
        config: AdConfiguration,
        debug: Boolean,
        app: Application,
        adUnitIdProvider: AdUnitIdProvider?,
        testMode: Boolean,
    )

    fun preloadAd(
        activity: Activity,
        adUnitIdProvider: AdUnitIdProvider?,
        debug: Boolean,
    )

    val isInitialized: Boolean
}
