/*
 * Holds no array resource ids; its constructor throws NullPointerException.
 */
package com.valrezo.tools;

public final class R$array {
    public R$array() {
        throw null;
    }
}
