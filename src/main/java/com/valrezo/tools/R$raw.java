/*
 * Declares no raw resource ids; constructing it always throws NullPointerException.
 */
package com.valrezo.tools;

public final class R$raw {
    public R$raw() {
        throw null;
    }
}
