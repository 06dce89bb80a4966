/*
 * Holds one twelve-element attribute array for obtainStyledAttributes; TypedArray index i reads
 * element i, so reordering elements shifts every lookup.
 */
package com.valrezo.tools;

public final class R$styleable {
    public static final int[] mbridge_view_mbridge_view = new int[]{2130969081, 2130969082, 2130969083, 2130969087, 2130969088,
            2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095};

    public R$styleable() {
        throw null;
    }
}
