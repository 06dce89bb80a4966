// Stand-in for the SDK's callback run when the rate prompt shown on leaving the main screen closes:
// the exit policy then decides, as when no prompt is shown.
package premium

import android.app.Activity

class RateCompletionListener(private val activity: Activity, private val premiumManager: PremiumManager) {
    fun onComplete() {
        if (premiumManager.exitPolicy.shouldExit(activity)) activity.finish()
    }
}
