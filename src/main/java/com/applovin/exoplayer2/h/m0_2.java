package com.applovin.exoplayer2.h;

import com.telriro.permissions.MultiplePermissionsRequester;
import com.valrezo.ringtone.ActivitySelectMusic;

import permissions.PermissionCallbacks;

/** The music picker's storage denied for good: the dialog offers the settings page. */
public final class m0_2 implements PermissionCallbacks.GrantedCallback {
    public final Object target;

    public m0_2(Object target) {
        this.target = target;
    }

    @Override
    public void c(Object requester, Object result, Boolean flag) {
        ((ActivitySelectMusic) target).showPermissionDialog((MultiplePermissionsRequester) requester, true);
    }
}
