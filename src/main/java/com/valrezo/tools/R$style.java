/*
 * Holds four theme and style ids, 2131952887 to 2131952890, usable with Activity.setTheme; the
 * constructor always throws.
 */
package com.valrezo.tools;

public final class R$style {
    public static final int mbridge_common_activity_style = 2131952887;
    public static final int mbridge_reward_theme = 2131952888;
    public static final int mbridge_transparent_common_activity_style = 2131952889;
    public static final int mbridge_transparent_theme = 2131952890;

    public R$style() {
        throw null;
    }
}
