package com.applovin.exoplayer2.a;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import app.ringtone.ui.Screen;

import com.valrezo.ringtone.ActivitySelectMusic;
import com.valrezo.tools.TaskRunner;
import com.telriro.permissions.MultiplePermissionsRequester;

import java.util.Map;

import permissions.PermissionCallbacks;

/**
 * Every role uses the same stored c, cast to a different type per method, so only the role
 * matching the stored object may be called.
 */
public final class l0_2 implements PermissionCallbacks.DeniedCallback, TaskRunner.TaskCallback {
    public final Object c;

    public l0_2(Object target) {
        c = target;
    }

    @Override
    public void call() {
        FragmentManager fragmentManager = (FragmentManager) c;
        // "no_rp_dialog" is the tag the dialog is shown under in the fragment manager.
        new Screen.NoPermissionDialog().show(fragmentManager, "no_rp_dialog");
    }

    @Override
    public void d(Object requester, Object result) {
        Activity activity = (ActivitySelectMusic) c;
        MultiplePermissionsRequester permissionsRequester = (MultiplePermissionsRequester) requester;
        Map grants = (Map) result;
        int screen = ActivitySelectMusic.DEFAULT_SCREEN;
        // Any denial closes the activity. The grant map is not examined.
        activity.finish();
    }
}
