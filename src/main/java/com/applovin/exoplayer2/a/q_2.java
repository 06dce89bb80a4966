/*
 * Binds a listener and an e_2 argument. invoke sends them, with the target cast to b_2, to a_2.R
 * when kind is 0 and to a_2.s otherwise.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.l.p_2;

public final class q_2 implements p_2.a_2 {
    public final int c;
    public final b_2.a_2 d;
    public final e_2 e;

    /**
     * kind is the second constructor argument but is stored in field c.
     */
    public q_2(b_2.a_2 listener, int kind, e_2 argument) {
        c = kind;
        d = listener;
        e = argument;
    }

    @Override
    public final void invoke(Object target) {
        switch (c) {
            case 0:
                a_2.R(d, e, (b_2) target);
                return;
            default:
                a_2.s(d, e, (b_2) target);
                return;
        }
    }
}
