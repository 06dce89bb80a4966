/*
 * Used under LockGuard, it removes the given items from an EventUploader's store. Separately,
 * invoke dispatches on kind. execute always returns null, so the section yields no result. In
 * invoke, kind 0 passes e as a g.a_2 and any other kind passes it as a String.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;

import sync.LockGuard;

import upload.EventUploader;

public final class j_2 implements p_2.a_2, LockGuard.Section {
    public final int c;
    public final Object d;
    public final Object e;

    public j_2(int kind, Object target, Object items) {
        c = kind;
        d = target;
        e = items;
    }

    @Override
    public final Object execute() {
        EventUploader uploader = (EventUploader) d;
        Iterable iterable = (Iterable) e;
        uploader.store.removeAll(iterable);
        return null;
    }

    @Override
    public final void invoke(Object listener) {
        switch (c) {
            case 0:
                a_2.d0((b_2.a_2) d, (com.applovin.exoplayer2.g.a_2) e, (b_2) listener);
                return;
            default:
                a_2.c((b_2.a_2) d, (String) e, (b_2) listener);
                return;
        }
    }
}
