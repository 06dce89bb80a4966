package app.ringtone.ui

import com.valrezo.ringtone.ActivitySelectRingtoneForContact
import com.telriro.permissions.MultiplePermissionsRequester
import permissions.PermissionCallbacks

/**
 * The storage rationale of ActivitySelectRingtoneForContact: target must be that activity, or the
 * cast throws ClassCastException.
 */
class ContactStorageRationale(@JvmField val target: Any?) : PermissionCallbacks.DeniedCallback {
    override fun onDenied(requester: Any?, result: Any?) {
        val activity = target as ActivitySelectRingtoneForContact
        activity.showStoragePermissionDialog(requester as MultiplePermissionsRequester, false)
    }
}
