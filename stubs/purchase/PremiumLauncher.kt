// Stand-in for the SDK's "open the premium screen" entry.
package purchase

import android.app.Activity
import android.content.Intent
import com.telriro.premiumhelper.ui.startlikepro.StartLikeProActivity

class PremiumLauncher private constructor() {
    companion object {
        /** [source] and [theme] tag the SDK's purchase analytics and theme; the plain screen uses neither. */
        fun open(activity: Activity, source: String, theme: Int) {
            activity.startActivity(Intent(activity, StartLikeProActivity::class.java))
        }
    }
}
