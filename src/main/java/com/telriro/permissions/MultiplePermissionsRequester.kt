package com.telriro.permissions

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import app.ringtone.ui.PermissionCallback
import app.ringtone.util.PermissionUtils

class MultiplePermissionsRequester(
    activity: AppCompatActivity,
    @JvmField val e: Array<String>
) : BasePermissionRequester(activity) {

    @JvmField var h: ((MultiplePermissionsRequester, List<String>) -> Unit)? = null
    @JvmField var g:
        ((MultiplePermissionsRequester, Map<String, Boolean>) -> Unit)? =
        null
    @JvmField var f: ((MultiplePermissionsRequester) -> Unit)? = null
    @JvmField var i_3: ((MultiplePermissionsRequester, Map<String, Boolean>, Boolean) -> Unit)? = null

    val j: ActivityResultLauncher<Array<String>> =
        activity.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(), PermissionCallback(this)
        )

    override fun a(): ActivityResultLauncher<*> = j

    /**
     * This is true only when every permission in e is granted, and it is also true when e is
     * empty.
     */
    fun c(): Boolean = e.all { PermissionUtils.isGranted(this.c, it) }

    override fun b() {
        if (c()) {
            f?.invoke(this)
        } else {
            // The rationale callback runs at most once, because d is set before it is called. With
            // no h set, the request is launched directly.
            if (PermissionUtils.shouldShowRationale(c, e) && !d) {
                h?.let { callback ->
                    d = true
                    callback.invoke(
                        this,
                        e.filter { ActivityCompat.shouldShowRequestPermissionRationale(c, it) }
                    )
                    return
                }
            }
            // Only permissions not yet granted are requested.
            e.filter { !PermissionUtils.isGranted(c, it) }.let {
                j.launch(it.toTypedArray())
            }
        }
    }
}
