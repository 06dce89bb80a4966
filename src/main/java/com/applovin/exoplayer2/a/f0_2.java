package com.applovin.exoplayer2.a;

import android.net.Uri;

import app.media.MediaStoreHelper;
import app.ringtone.ui.Screen;
import app.ui.Prefs;

import com.valrezo.ringtone.RingtoneEditor;
import com.valrezo.tools.PackageChecker;
import com.valrezo.tools.TaskRunner;
import com.telriro.permissions.MultiplePermissionsRequester;

import java.util.List;
import java.util.Map;

import permissions.PermissionCallbacks;

import storage.ResumeTask;

/**
 * Each method casts the one stored target c to the type its own role expects, so an instance may
 * only be called through the role that matches the object it was built with.
 */
public final class f0_2 implements PermissionCallbacks.GrantedCallback, PermissionCallbacks.DeniedCallback, TaskRunner.TaskCallback, MediaStoreHelper.Callback {
    public final Object c;

    public f0_2(Object target) {
        c = target;
    }

    @Override
    public void call() {
        String eventName = (String) c;
        Uri uri = Screen.defaultUri;
        PackageChecker.trackEvent(0, eventName);
        // A missing "zc" counter reads as 0, so the first call stores 1. The new value is saved at
        // once.
        long count = Prefs.get().getLong("zc", 0) + 1L;
        Prefs.get().putLong("zc", count);
        Prefs.save();
    }

    @Override
    public void c(Object requester, Object result, Boolean deferred) {
        RingtoneEditor ringtoneEditor = (RingtoneEditor) c;
        MultiplePermissionsRequester permissionsRequester = (MultiplePermissionsRequester) requester;
        Map grants = (Map) result;
        // Both permission outcomes go to showStoragePermissionDialog and differ only in the
        // boolean. The grant map and the denied list are not passed on.
        ringtoneEditor.showStoragePermissionDialog(permissionsRequester, true);
    }

    @Override
    public void d(Object requester, Object result) {
        RingtoneEditor ringtoneEditor = (RingtoneEditor) c;
        MultiplePermissionsRequester permissionsRequester = (MultiplePermissionsRequester) requester;
        List denied = (List) result;
        ringtoneEditor.showStoragePermissionDialog(permissionsRequester, false);
    }

    @Override
    public void e(boolean ready) {
        Screen screen = (Screen) c;
        Uri uri = Screen.defaultUri;
        // When not ready, resuming is posted as a task instead of proceeding inline.
        if (ready) {
            screen.proceed();
        } else {
            screen.getClass();
            TaskRunner.post(new ResumeTask(screen));
        }
    }
}
