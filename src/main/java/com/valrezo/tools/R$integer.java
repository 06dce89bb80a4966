/*
 * Declares no integer resource ids; its constructor always throws NullPointerException.
 */
package com.valrezo.tools;

public final class R$integer {
    public R$integer() {
        throw null;
    }
}
