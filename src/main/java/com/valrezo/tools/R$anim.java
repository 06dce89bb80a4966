/*
 * Holds the two animation resource ids, 2130772007 and 2130772008, for calls such as
 * Activity.overridePendingTransition; construction always throws.
 */
package com.valrezo.tools;

public final class R$anim {
    public static final int mbridge_reward_activity_open = 2130772007;
    public static final int mbridge_reward_activity_stay = 2130772008;

    public R$anim() {
        throw null;
    }
}
