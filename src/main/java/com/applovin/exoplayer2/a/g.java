/*
 * Binds a listener and an int to one of two calls chosen by mode: 0 calls a_2.n and any other
 * value calls a_2.S, each with the target cast to b_2.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;

public final class g implements p_2.a_2 {
    public final int c;
    public final b_2.a_2 d;
    public final int e;

    /**
     * Parameter order differs from field order: mode goes into c and value into e.
     */
    public g(b_2.a_2 listener, int value, int mode) {
        c = mode;
        d = listener;
        e = value;
    }

    @Override
    public final void invoke(Object target) {
        switch (c) {
            case 0:
                a_2.n(d, e, (b_2) target);
                return;
            default:
                a_2.S(d, e, (b_2) target);
                return;
        }
    }
}
