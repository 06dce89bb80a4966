/*
 * Declares no menu resource ids; instantiation always throws NullPointerException.
 */
package com.valrezo.tools;

public final class R$menu {
    public R$menu() {
        throw null;
    }
}
