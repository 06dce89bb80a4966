/*
 * Holds eighteen string resource ids, 2131886412 through 2131886429 consecutively, for
 * Context.getString or TextView.setText; the int is the lookup key, not the text, and the
 * constructor always throws.
 */
package com.valrezo.tools;

public final class R$string {
    /**
     * Context.getString with an id it cannot resolve throws Resources.NotFoundException rather
     * than returning null or an empty string.
     */
    public static final int mbridge_cm_feedback_btn_text = 2131886412;
    public static final int mbridge_cm_feedback_dialog_close_close = 2131886413;
    public static final int mbridge_cm_feedback_dialog_close_submit = 2131886414;
    public static final int mbridge_cm_feedback_dialog_content_balck_screen = 2131886415;
    public static final int mbridge_cm_feedback_dialog_content_cnr = 2131886416;
    public static final int mbridge_cm_feedback_dialog_content_other = 2131886417;
    public static final int mbridge_cm_feedback_dialog_content_stuck = 2131886418;
    public static final int mbridge_cm_feedback_dialog_title = 2131886419;
    public static final int mbridge_reward_appdesc = 2131886420;
    public static final int mbridge_reward_apptitle = 2131886421;
    public static final int mbridge_reward_clickable_cta_btntext = 2131886422;
    public static final int mbridge_reward_endcard_ad = 2131886423;
    public static final int mbridge_reward_endcard_vast_notice = 2131886424;
    public static final int mbridge_reward_heat_count_unit = 2131886425;
    public static final int mbridge_reward_install = 2131886426;
    /**
     * The two reward_time strings are separate ids, 2131886427 and 2131886428; which one is shown
     * is decided by calling code, not here.
     */
    public static final int mbridge_reward_video_view_reward_time_complete = 2131886427;
    public static final int mbridge_reward_video_view_reward_time_left = 2131886428;
    public static final int mbridge_reward_viewed_text_str = 2131886429;

    public R$string() {
        throw null;
    }
}
