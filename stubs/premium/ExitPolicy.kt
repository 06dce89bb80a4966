// Stand-in for the SDK's exit policy on the main screen (its exit ad / exit confirmation): no exit
// ad, so the app may always close.
package premium

import android.app.Activity

class ExitPolicy {
    fun shouldExit(activity: Activity): Boolean = true
}
