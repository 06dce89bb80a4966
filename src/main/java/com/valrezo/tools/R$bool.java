/*
 * Declares no boolean resource ids; construction always throws NullPointerException.
 */
package com.valrezo.tools;

public final class R$bool {
    public R$bool() {
        throw null;
    }
}
