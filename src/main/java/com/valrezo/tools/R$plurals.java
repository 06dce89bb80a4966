/*
 * Holds no plurals resource ids; its constructor throws NullPointerException.
 */
package com.valrezo.tools;

public final class R$plurals {
    public R$plurals() {
        throw null;
    }
}
