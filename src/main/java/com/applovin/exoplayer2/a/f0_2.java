package com.applovin.exoplayer2.a;

import android.net.Uri;

import appui.MainScreen;
import appui.Settings;

import com.applovin.exoplayer2.l.p_2;
import com.valrezo.ringtone.RingtoneEditor;
import com.valrezo.tools.Async;
import com.valrezo.tools.Logger2;
import com.valrezo.tools.UiHelper;
import com.telriro.permissions.MultiplePermissionsRequester;

import java.util.List;
import java.util.Map;

import permission.PermissionCallbacks;

import render.RenderEvents;
import render.RenderView;

import storage.EventStoreBase;
import storage.ResumeTask;

import sync.LockGuard;

import work.Jobs;

/**
 * Each method casts the one stored target c to the type its own role expects, so an instance may
 * only be called through the role that matches the object it was built with.
 */
public final class f0_2 implements p_2.a_2, RenderEvents.DeleteResultCallback, PermissionCallbacks.GrantedCallback, Jobs.Callback, LockGuard.Section, PermissionCallbacks.DeniedCallback, Async.Action {
    public final Object c;

    public f0_2(Object target) {
        c = target;
    }

    @Override
    public void a() {
        RenderView view = (RenderView) c;
        int instanceCount = RenderView.instanceCount;
        view.getClass();
        // A null pointer from the render mode calls is logged and swallowed, so the delete-result
        // callback below still runs.
        try {
            if (view.getRenderMode() != 0) {
                view.setRenderMode(0);
            }
        } catch (NullPointerException e) {
            Logger2.log(e);
        }
        RenderEvents.DeleteResultCallback callback = view.callback;
        if (callback != null) {
            callback.a();
        }
    }

    @Override
    public void b() {
        String eventName = (String) c;
        Uri uri = MainScreen.contentUri;
        UiHelper.trackEvent(0, eventName);
        // A missing "zc" counter reads as 0, so the first call stores 1. The new value is saved at
        // once.
        long count = Settings.get().getLong("zc", 0) + 1L;
        Settings.get().putLong("zc", count);
        Settings.save();
    }

    @Override
    public void c(Object requester, Object result, Boolean deferred) {
        RingtoneEditor ringtoneEditor = (RingtoneEditor) c;
        MultiplePermissionsRequester permissionsRequester = (MultiplePermissionsRequester) requester;
        Map grants = (Map) result;
        boolean initialized = RingtoneEditor.sInitialized;
        // Both permission outcomes go to onPermissionResult and differ only in the boolean. The
        // grant map and the denied list are not passed on.
        ringtoneEditor.onPermissionResult(permissionsRequester, true);
    }

    @Override
    public void d(Object requester, Object result) {
        RingtoneEditor ringtoneEditor = (RingtoneEditor) c;
        MultiplePermissionsRequester permissionsRequester = (MultiplePermissionsRequester) requester;
        List denied = (List) result;
        boolean initialized = RingtoneEditor.sInitialized;
        ringtoneEditor.onPermissionResult(permissionsRequester, false);
    }

    public void e(boolean ready) {
        MainScreen screen = (MainScreen) c;
        Uri uri = MainScreen.contentUri;
        // When not ready, resuming is posted as a task instead of proceeding inline.
        if (ready) {
            screen.proceed();
        } else {
            screen.getClass();
            Async.post(new ResumeTask(screen));
        }
    }

    @Override
    public Object execute() {
        return ((EventStoreBase) c).runMaintenance();
    }

    @Override
    public void invoke(Object listener) {
        a_2.c0((b_2.a_2) c, (b_2) listener);
    }
}
