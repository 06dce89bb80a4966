package com.applovin.exoplayer2.a;

import android.util.Log;

import breadcrumbs.BreadcrumbSource;
import breadcrumbs.EventLogger;

import com.applovin.exoplayer2.c.i;
import com.applovin.exoplayer2.i.k;
import com.applovin.exoplayer2.l.p_2;
import com.valrezo.ringtone.RingtoneEditor;
import com.valrezo.tools.Async;
import com.yandex.mobile.ads.exo.offline.e_2;
import com.yandex.mobile.ads.impl.wg;

import deferred.Deferred;
import deferred.Provider;

/**
 * Every role uses the one stored c, cast to the type that role needs, so only the matching role
 * may be called.
 */
public final class u0_2 implements p_2.a_2, i.a_2, Deferred.Callback, Async.Action, wg.a_2 {
    public final Object c;

    public u0_2(Object target) {
        c = target;
    }

    @Override
    public final void b() {
        RingtoneEditor ringtoneEditor = (RingtoneEditor) c;
        // Loading is marked done before the overlay alpha is set to 255.
        ringtoneEditor.loaded = true;
        ringtoneEditor.overlay.setAlpha(255);
    }

    @Override
    public final void c(Provider provider) {
        BreadcrumbSource source = (BreadcrumbSource) c;
        source.getClass();
        Log.isLoggable("FirebaseCrashlytics", 3);
        // The provider is resolved at this point and its logger becomes the source's delegate.
        source.delegate.set((EventLogger) provider.get());
    }

    @Override
    public final void a(long first, long second, long third) {
        e_2.a((e_2) c, first, second, third);
    }

    @Override
    public final void invoke(Object listener) {
        a_2.h((b_2.a_2) c, (b_2) listener);
    }

    @Override
    public final void releaseOutputBuffer(i buffer) {
        ((com.applovin.exoplayer2.i.d_2) c).a((k) buffer);
    }
}
