/*
 * Requests the RECORD_AUDIO permission for an activity. request reports an existing grant through
 * onGranted, offers a rationale at most once through onRationale, or else launches the system
 * permission dialog. The launcher's result goes to a MultiPermissionCallback built around this
 * requester. The callback fields should be set before request is called, because request reads
 * them when it runs.
 */
package com.telriro.permissions

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import app.ringtone.ui.MultiPermissionCallback
import app.ringtone.util.PermissionUtils
import com.valrezo.tools.Logger

class PermissionRequester(
    activity: AppCompatActivity
) : BasePermissionRequester(activity) {

    @JvmField var onRationale: ((PermissionRequester) -> Unit)? = null
    @JvmField var onGranted: ((PermissionRequester) -> Unit)? = null
    @JvmField var onDenied: ((PermissionRequester) -> Unit)? = null

    @JvmField var onPermanentlyDenied: ((PermissionRequester, Boolean) -> Unit)? = null

    @JvmField val permission: String = android.Manifest.permission.RECORD_AUDIO

    /**
     * This registration runs in the constructor, so the requester must be built before the
     * activity reaches STARTED, which AndroidX requires for registerForActivityResult.
     */
    val launcher: ActivityResultLauncher<String> = activity.registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        MultiPermissionCallback(
            this,
            4
        )
    )

    override fun resultLauncher(): ActivityResultLauncher<*> = launcher

    override fun request() {
        if (PermissionUtils.isGranted(activity, permission)) {
            // When the permission is already held, no dialog is launched and rationaleShown stays
            // unchanged.
            onGranted?.invoke(this)
        } else {
            // The rationale is shown at most once via rationaleShown, and when onRationale is null
            // it falls through to launching.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission) && !rationaleShown) {
                onRationale?.let { callback ->
                    rationaleShown = true
                    callback.invoke(this)
                    return
                }
            }
            // A failure to launch is reported and passed to onDenied instead of being thrown to the
            // caller.
            try {
                launcher.launch(permission)
            } catch (throwable: Throwable) {
                Logger.logException(throwable)
                onDenied?.invoke(this)
            }
        }
    }

}
