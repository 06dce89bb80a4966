/*
 * Holds no xml resource ids; its constructor always throws NullPointerException.
 */
package com.valrezo.tools;

public final class R$xml {
    public R$xml() {
        throw null;
    }
}
