/*
 * Holds no interpolator ids; constructing it throws NullPointerException every time.
 */
package com.valrezo.tools;

public final class R$interpolator {
    public R$interpolator() {
        throw null;
    }
}
