/*
 * Holds six attribute resource ids, numbered consecutively from 2130969400 in name order; the
 * constructor throws, so only the static fields are usable.
 */
package com.valrezo.tools;

public final class R$attr {
    public static final int mbridge_click = 2130969400;
    public static final int mbridge_data = 2130969401;
    public static final int mbridge_effect = 2130969402;
    public static final int mbridge_effect_strategy = 2130969403;
    public static final int mbridge_report = 2130969404;
    public static final int mbridge_strategy = 2130969405;

    public R$attr() {
        throw null;
    }
}
