package com.telriro.permissions

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import app.ringtone.ui.PermissionCallback
import app.ringtone.util.PermissionUtils

class MultiplePermissionsRequester(
    activity: AppCompatActivity,
    @JvmField val permissions: Array<String>
) : BasePermissionRequester(activity) {

    @JvmField var onRationale: ((MultiplePermissionsRequester, List<String>) -> Unit)? = null
    @JvmField var onDenied:
        ((MultiplePermissionsRequester, Map<String, Boolean>) -> Unit)? =
        null
    @JvmField var onGranted: ((MultiplePermissionsRequester) -> Unit)? = null
    @JvmField var onPermanentlyDenied: ((MultiplePermissionsRequester, Map<String, Boolean>, Boolean) -> Unit)? = null

    val launcher: ActivityResultLauncher<Array<String>> =
        activity.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(), PermissionCallback(this)
        )

    override fun resultLauncher(): ActivityResultLauncher<*> = launcher

    /**
     * This is true only when every permission in permissions is granted, and it is also true
     * when permissions is empty.
     */
    fun hasPermissions(): Boolean = permissions.all { PermissionUtils.isGranted(activity, it) }

    override fun request() {
        if (hasPermissions()) {
            onGranted?.invoke(this)
        } else {
            // The rationale callback runs at most once, because rationaleShown is set before it is
            // called. With no onRationale set, the request is launched directly.
            if (PermissionUtils.shouldShowRationale(activity, permissions) && !rationaleShown) {
                onRationale?.let { callback ->
                    rationaleShown = true
                    callback.invoke(
                        this,
                        permissions.filter { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
                    )
                    return
                }
            }
            // Only permissions not yet granted are requested.
            permissions.filter { !PermissionUtils.isGranted(activity, it) }.let {
                launcher.launch(it.toTypedArray())
            }
        }
    }
}
