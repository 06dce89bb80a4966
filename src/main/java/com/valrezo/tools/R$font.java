/*
 * Holds no font resource ids; new R$font() throws NullPointerException.
 */
package com.valrezo.tools;

public final class R$font {
    public R$font() {
        throw null;
    }
}
