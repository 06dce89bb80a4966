// Stand-in for the SDK's splash activity: opens the main screen and finishes.
package launch

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

open class AppState : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent().setClassName(this, "com.valrezo.ringtone.ActivityMain"))
        finish()
    }
}
