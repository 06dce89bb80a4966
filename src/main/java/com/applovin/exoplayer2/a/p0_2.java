/*
 * Binds a callback and a boolean to one of two calls chosen by kind. Kind 0 calls a_2.i with the
 * listener cast to b_2, and any other value calls mo.z with the listener cast to l8_2.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;
import com.yandex.mobile.ads.impl.dt0;
import com.yandex.mobile.ads.impl.l8_2;
import com.yandex.mobile.ads.impl.mo;

public final class p0_2 implements p_2.a_2, dt0.a_2 {
    public final int c;
    public final Object e;
    public final boolean d;

    /**
     * The callback is stored in e and the flag in d, the reverse of their parameter order.
     */
    public p0_2(int kind, Object callback, boolean flag) {
        c = kind;
        e = callback;
        d = flag;
    }

    @Override
    public final void invoke(Object listener) {
        switch (c) {
            case 0:
                a_2.i((b_2.a_2) e, d, (b_2) listener);
                return;
            default:
                mo.z((l8_2.a_2) e, d, (l8_2) listener);
                return;
        }
    }
}
