/*
 * Runs on each activity resume, and only for the configured main activity. On the first such
 * resume it adds the close view and its background to the content frame. It then loads a native
 * exit ad through MineNor and places it in the close container. Later resumes skip the load while
 * the container still holds a child. If exit ads are off, the instance stored in
 * mineNor.lifecycleCallbacks is unregistered.
 */
package minenor

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.offer.ActivityCallbacks
import premiumhelper.PremiumHelper
import ringtone.maker.R

class MineNorLifecycleCallbacks(private val mineNor: MineNor) : ActivityCallbacks() {
    override fun onActivityResumed(activity: Activity) {
        if (!MineNor.isExitAdEnabled()) {
            mineNor.application.unregisterActivityLifecycleCallbacks(mineNor.lifecycleCallbacks)
            return
        }

        // Exact class match: a subclass of the main activity class is skipped.
        if (activity.javaClass != PremiumHelper.getInstance().configuration.appSettings.mainActivityClass) {
            return
        }

        (activity as LifecycleOwner).lifecycleScope.launchWhenCreated {
            val content = activity.findViewById<ViewGroup>(android.R.id.content)
            val existingView = content.findViewById<View>(R.id.ph_ad_close_view)
            if (existingView == null) {
                val view = LayoutInflater.from(activity)
                    .inflate(R.layout.ph_ad_close_view, content, false)
                val background = LayoutInflater.from(activity)
                    .inflate(R.layout.ph_ad_close_background, content, false)
                // The background is added first so that the close view, added after it, draws on
                // top.
                content.addView(background)
                content.addView(view)
                // Keep the close view clear of the system bars
                ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
                    val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                    view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                    insets
                }
            } else {
                val container = content.findViewById<ViewGroup>(R.id.ph_ad_close_container)
                // A child here means an earlier resume already placed an ad, so the load is
                // skipped. If an earlier load failed, the container is empty and this resume tries
                // again.
                if (container.childCount != 0) return@launchWhenCreated
            }
            val container = activity.findViewById<ViewGroup>(R.id.ph_ad_close_container)
            val mineNorView = mineNor.getNativeAdView(activity, container, false)
            // Stored only when a view was actually loaded, otherwise it is set to null.
            mineNor.exitContainer = mineNorView.takeIf { it?.exitView != null }
            val parent = activity.findViewById<ViewGroup>(R.id.ph_ad_close_container)
            val exitView = mineNorView?.exitView
            (exitView?.layoutParams as FrameLayout.LayoutParams?)?.gravity = Gravity.CENTER
            if (exitView != null) {
                // Added to the container as the banner is, with the progress hidden.
                mineNor.attachExitView(activity, mineNorView!!)
                // Once the view is laid out, its height is known right away. The container's
                // minimum height is then pinned to the ad's height.
                if (ViewCompat.isLaidOut(exitView) && !exitView.isLayoutRequested) {
                    parent?.minimumHeight = exitView.height
                } else {
                    exitView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View, left: Int, top: Int, right: Int, bottom: Int,
                            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                        ) {
                            // Removed on the first layout, so the minimum height is set only once.
                            v.removeOnLayoutChangeListener(this)
                            parent?.minimumHeight = v.height
                        }
                    })
                }
            }
        }
    }
}
