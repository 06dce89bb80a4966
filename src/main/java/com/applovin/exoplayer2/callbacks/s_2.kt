package com.applovin.exoplayer2.callbacks

import app.ringtone.util.PermissionUtils
import com.valrezo.ringtone.ActivitySelectRingtoneForContact
import com.telriro.permissions.MultiplePermissionsRequester

/**
 * The callback casts c_4 to ActivitySelectRingtoneForContact, so any other target throws
 * ClassCastException.
 */
class s_2(@JvmField val c_4: Any?) : PermissionUtils.DeniedCallback {
    override fun onPermissionsFinished(o: Any?, o1: Any?) {
        val target = c_4 as ActivitySelectRingtoneForContact
        val requester = o as MultiplePermissionsRequester
        target.showStoragePermissionDialog(requester, false)
    }
}
