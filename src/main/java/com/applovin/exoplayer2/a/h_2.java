/*
 * Carries a kind and two untyped values, which each interface method casts to its own types, so an
 * instance suits only the role it was built for. b compares two files by their
 * FileUtil.fingerprint values. execute asks an EventUploader's store whether an EventContext has
 * any events. invoke dispatches on kind.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ac_2;
import com.applovin.exoplayer2.l.p_2;
import com.valrezo.tools.Conditions;
import com.valrezo.tools.FileUtil;
import com.yandex.mobile.ads.impl.dt0;
import com.yandex.mobile.ads.impl.l8_2;
import com.yandex.mobile.ads.impl.mo;

import java.io.File;

import sync.LockGuard;

import transportmodel.EventContext;

import upload.EventUploader;

import work.Jobs;

public final class h_2 implements p_2.a_2, LockGuard.Section, Conditions.Condition, dt0.a_2 {
    public final int c;
    public final Object d;
    public final Object e;

    public h_2(int kind, Object first, Object second) {
        c = kind;
        d = first;
        e = second;
    }

    @Override
    public final boolean b() {
        File first = (File) d;
        File second = (File) e;
        Jobs.State state = Jobs.STATE;
        return FileUtil.fingerprint(first) == FileUtil.fingerprint(second);
    }

    @Override
    public final Object execute() {
        EventUploader uploader = (EventUploader) d;
        EventContext context = (EventContext) e;
        return uploader.store.hasEventsFor(context);
    }

    @Override
    public final void invoke(Object listener) {
        // Kind 0 takes the a_2.V path, with d, e and the listener cast to b_2.a_2, ac_2 and b_2.
        // Every other kind goes to mo.T, with d as an l8_2.a_2, e as an Exception and the listener
        // as an l8_2.
        switch (c) {
            case 0:
                a_2.V((b_2.a_2) d, (ac_2) e, (b_2) listener);
                return;
            default:
                mo.T((l8_2.a_2) d, (Exception) e, (l8_2) listener);
                return;
        }
    }
}
