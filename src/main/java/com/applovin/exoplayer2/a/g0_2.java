package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.l.p_2;
import com.valrezo.tools.Async;

import work.Jobs;
import app.ringtone.ui.StorageDeniedOrReadyCallback;
import com.valrezo.tools.Logger;

public final class g0_2 implements p_2.a_2, Async.Work {
    public final Object c;
    public final Object d;

    public g0_2(Object target, Object argument) {
        c = target;
        d = argument;
    }

    /**
     * An exception is logged and reported to the request's callback as not ready. The callback
     * must be a StorageDeniedOrReadyCallback, whose onResult(false) posts a DeleteFailedTask.
     */
    @Override
    public final void a() {
        Jobs.Request request = (Jobs.Request) c;
        Jobs.State state = Jobs.STATE;
        try {
            request.getClass();
            throw null;
        } catch (Exception e) {
            Logger.log(e);
            ((StorageDeniedOrReadyCallback) request.callback).onResult(false);
            return;
        }
    }

    @Override
    public final void invoke(Object listener) {
        a_2.u((b_2.a_2) c, (an.a_2) d, (b_2) listener);
    }
}
