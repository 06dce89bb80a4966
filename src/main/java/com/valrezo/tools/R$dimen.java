/*
 * Holds the eleven dimension resource ids, 2131165737 through 2131165747 in listing order, all in
 * the video_common_alertview group; the constructor throws, so the class is never instantiated.
 */
package com.valrezo.tools;

public final class R$dimen {
    /**
     * Values are ids, not sizes; the size comes from a call such as
     * Resources.getDimensionPixelSize with this id, which throws Resources.NotFoundException if
     * the id cannot be resolved.
     */
    public static final int mbridge_video_common_alertview_bg_padding = 2131165737;
    public static final int mbridge_video_common_alertview_button_height = 2131165738;
    public static final int mbridge_video_common_alertview_button_margintop = 2131165739;
    public static final int mbridge_video_common_alertview_button_radius = 2131165740;
    public static final int mbridge_video_common_alertview_button_textsize = 2131165741;
    public static final int mbridge_video_common_alertview_button_width = 2131165742;
    public static final int mbridge_video_common_alertview_content_margintop = 2131165743;
    public static final int mbridge_video_common_alertview_content_size = 2131165744;
    public static final int mbridge_video_common_alertview_contentview_maxwidth = 2131165745;
    public static final int mbridge_video_common_alertview_contentview_minwidth = 2131165746;
    public static final int mbridge_video_common_alertview_title_size = 2131165747;

    public R$dimen() {
        throw null;
    }
}
