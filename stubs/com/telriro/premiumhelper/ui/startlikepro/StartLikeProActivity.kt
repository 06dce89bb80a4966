// Stand-in for the SDK's premium screen: shows the configured layout; purchase is unavailable, so
// premium stays off.
package com.telriro.premiumhelper.ui.startlikepro

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import premium.PremiumManager
import ringtone.maker.R

class StartLikeProActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(PremiumManager.getInstance().configuration.startLikeProLayout)
        findViewById<View>(R.id.start_like_pro_buy)!!.setOnClickListener {
            Toast.makeText(this, R.string.purchase_unavailable, Toast.LENGTH_LONG).show()
        }
    }
}
