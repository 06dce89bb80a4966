package com.applovin.exoplayer2.a;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import appui.MainScreen;

import com.applovin.exoplayer2.l.p_2;
import com.valrezo.ringtone.ActivitySelectMusic;
import com.valrezo.tools.Async;
import com.yandex.mobile.ads.impl.nd;
import com.yandex.mobile.ads.impl.u40;
import com.telriro.permissions.MultiplePermissionsRequester;

import components.ComponentFactory;
import components.Container;

import java.util.List;
import java.util.Map;

import permission.PermissionCallbacks;

import sync.LockGuard;

import upload.EventUploader;

/**
 * Every role uses the same stored c, cast to a different type per method, so only the role
 * matching the stored object may be called.
 */
public final class l0_2 implements p_2.a_2, LockGuard.Section, PermissionCallbacks.DeniedCallback, Async.Action, nd.g, ComponentFactory {
    public final Object c;

    public l0_2(Object target) {
        c = target;
    }

    @Override
    public void b() {
        FragmentManager fragmentManager = (FragmentManager) c;
        // "no_rp_dialog" is the tag the dialog is shown under in the fragment manager.
        new MainScreen.NoPermissionDialog().show(fragmentManager, "no_rp_dialog");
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

    @Override
    public Object execute() {
        ((EventUploader) c).metrics.clear();
        return null;
    }

    @Override
    public Object a(Container container) {
        // The container is ignored, and the stored object itself is returned.
        return c;
    }

    @Override
    public List a_6() {
        // The stored object must be a List here.
        return u40.n((List) c);
    }

    @Override
    public void invoke(Object listener) {
        com.applovin.exoplayer2.a.a_2.p((b_2.a_2) c, (b_2) listener);
    }
}
