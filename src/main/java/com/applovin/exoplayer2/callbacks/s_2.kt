package com.applovin.exoplayer2.callbacks

import android.database.Cursor
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.events.DroppedEvent
import app.ringtone.util.PermissionUtils
import app.store.EventStore
import com.applovin.exoplayer2.l.p_2
import com.valrezo.ringtone.ActivitySelectRingtoneForContact
import com.telriro.permissions.MultiplePermissionsRequester

/**
 * Each callback casts c_4 to its own type, so an instance works only for the interface that
 * matches what it was built with, and any other cast throws ClassCastException.
 */
class s_2(@JvmField val c_4: Any?) : p_2.a_2, PermissionUtils.DeniedCallback,
    com.applovin.exoplayer2.e.a_2.d_2, EventStore.Function, OnApplyWindowInsetsListener {
    override fun apply(o: Any?): Any? {
        val store = c_4 as EventStore
        val cursor = o as Cursor
        while (cursor.moveToNext()) {
            // Column 0 holds the count and column 1 the name, and every row is recorded as dropped
            // for reaching max retries.
            val count = cursor.getInt(0)
            val name = cursor.getString(1)
            store.recordDropped(count, DroppedEvent.Reason.MAX_RETRIES_REACHED, name)
        }
        return null
    }

    override fun onPermissionsFinished(o: Any?, o1: Any?) {
        val target = c_4 as ActivitySelectRingtoneForContact
        val requester = o as MultiplePermissionsRequester
        target.showStoragePermissionDialog(requester, false)
    }

    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val bottomSheetView = c_4 as View
        if (insets.hasInsets()) {
            // The listener is removed on the first call that has insets, so the margin is applied
            // only once.
            ViewCompat.setOnApplyWindowInsetsListener(bottomSheetView, null)

            val confirmTextView: View = bottomSheetView.findViewById(ringtone.maker.R.id.confirm_exit_text)
            val params = confirmTextView.layoutParams as LinearLayout.LayoutParams

            // Lift the confirm text above the system bars.
            params.bottomMargin = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            confirmTextView.layoutParams = params
        }
        // The insets are returned unchanged so other views still receive them.
        return insets
    }

    override fun invoke(o: Any?) {
        a_2.I(c_4 as b_2.a_2, o as b_2)
    }

    override fun timeUsToTargetTime(l: Long): Long {
        return (c_4 as com.applovin.exoplayer2.e.p_2).a(l)
    }
}
