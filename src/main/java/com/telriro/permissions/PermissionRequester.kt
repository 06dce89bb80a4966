package com.telriro.permissions

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import app.ringtone.ui.MultiPermissionCallback
import app.ringtone.util.PermissionUtils
import com.valrezo.tools.Logger2

class PermissionRequester(
    activity: AppCompatActivity
) : BasePermissionRequester(activity) {

    @JvmField var h: ((PermissionRequester) -> Unit)? = null
    @JvmField var f: ((PermissionRequester) -> Unit)? = null
    @JvmField var g: ((PermissionRequester) -> Unit)? = null

    @JvmField var i_3: ((PermissionRequester, Boolean) -> Unit)? = null

    /**
     * This requester always asks for RECORD_AUDIO.
     */
    @JvmField val e: String = android.Manifest.permission.RECORD_AUDIO

    val j: ActivityResultLauncher<String> = activity.registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        MultiPermissionCallback(
            this,
            4
        )
    )

    override fun a(): ActivityResultLauncher<*> = j

    override fun b() {
        if (PermissionUtils.isGranted(c, e)) {
            f?.invoke(this)
        } else {
            // The rationale is shown at most once via d, and when h is null it falls through to
            // launching.
            if (ActivityCompat.shouldShowRequestPermissionRationale(c, e) && !d) {
                h?.let { callback ->
                    d = true
                    callback.invoke(this)
                    return
                }
            }
            // A failure to launch is reported and passed to g instead of being thrown to the
            // caller.
            try {
                j.launch(e)
            } catch (throwable: Throwable) {
                Logger2.logException(throwable)
                g?.invoke(this)
            }
        }
    }

}
