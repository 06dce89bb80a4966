/*
 * Dispatches invoke on kind among three targets: 0 goes to a_2.g0, 1 to mo.G, and any other value
 * to mo.V. The callback and argument fields are cast differently in each branch, so the kind must
 * match the types given to the constructor or the casts throw ClassCastException.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.l.p_2;
import com.yandex.mobile.ads.impl.dt0;
import com.yandex.mobile.ads.impl.l8_2;
import com.yandex.mobile.ads.impl.mo;
import com.yandex.mobile.ads.impl.tc1;
import com.yandex.mobile.ads.impl.xc1;

public final class n_2 implements p_2.a_2, dt0.a_2 {
    public final int c;
    public final Object d;
    public final Object e;

    public n_2(int kind, Object callback, Object argument) {
        c = kind;
        d = callback;
        e = argument;
    }

    @Override
    public final void invoke(Object listener) {
        switch (c) {
            case 0:
                a_2.g0((b_2.a_2) d, (ak) e, (b_2) listener);
                return;
            case 1:
                mo.G((l8_2.a_2) d, (tc1) e, (l8_2) listener);
                return;
            default:
                mo.V((l8_2.a_2) d, (xc1.b_2) e, (l8_2) listener);
                return;
        }
    }
}
