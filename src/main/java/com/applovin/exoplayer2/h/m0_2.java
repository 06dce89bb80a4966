package com.applovin.exoplayer2.h;

import app.ringtone.ui.BaseActivity;
import app.ringtone.ui.LanguageResolver;

import com.telriro.permissions.MultiplePermissionsRequester;
import com.valrezo.ringtone.ActivitySelectMusic;
import com.valrezo.tools.TaskRunner;

import permissions.PermissionCallbacks;

/**
 * Two roles: as a task, a screen remembers the language it was created in; as the music picker's
 * storage-denied-for-good callback, the dialog offers the settings page.
 */
public final class m0_2 implements PermissionCallbacks.GrantedCallback, TaskRunner.Task {
    public final Object target;

    public m0_2(Object target) {
        this.target = target;
    }

    @Override
    public void c(Object requester, Object result, Boolean flag) {
        ((ActivitySelectMusic) target).showPermissionDialog((MultiplePermissionsRequester) requester, true);
    }

    @Override
    public void run() {
        BaseActivity activity = (BaseActivity) target;
        activity.settings = LanguageResolver.resolveLocale(activity);
    }
}
