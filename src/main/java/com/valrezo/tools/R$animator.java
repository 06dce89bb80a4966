/*
 * Declares no animator ids; constructing it always throws NullPointerException.
 */
package com.valrezo.tools;

public final class R$animator {
    public R$animator() {
        throw null;
    }
}
