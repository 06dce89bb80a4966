package com.applovin.exoplayer2.callbacks

import com.valrezo.ringtone.ActivitySelectRingtoneForContact
import com.telriro.permissions.MultiplePermissionsRequester
import permissions.PermissionCallbacks

/**
 * The storage rationale of ActivitySelectRingtoneForContact: c_4 must be that activity, or the
 * cast throws ClassCastException.
 */
class s_2(@JvmField val c_4: Any?) : PermissionCallbacks.DeniedCallback {
    override fun d(o: Any?, o1: Any?) {
        val target = c_4 as ActivitySelectRingtoneForContact
        val requester = o as MultiplePermissionsRequester
        target.showStoragePermissionDialog(requester, false)
    }
}
