/*
 * Maps animation resource names to the integer identifiers that Android code passes to
 * resource-loading calls. Each field is a static final int, so its value is a compile-time
 * constant that the Java compiler copies into every class that reads it.
 */
package com.nordetix.nocrop;

public final class R$anim {
    /**
     * Fields are listed alphabetically, and values rise by one in that same order from this first
     * entry, so no two fields share a value.
     */
    public static final int abc_fade_in = 0x7f050000;
    public static final int abc_fade_out = 0x7f050001;
    public static final int abc_grow_fade_in_from_bottom = 0x7f050002;
    public static final int abc_popup_enter = 0x7f050003;
    public static final int abc_popup_exit = 0x7f050004;
    public static final int abc_shrink_fade_out_from_bottom = 0x7f050005;
    public static final int abc_slide_in_bottom = 0x7f050006;
    public static final int abc_slide_in_top = 0x7f050007;
    public static final int abc_slide_out_bottom = 0x7f050008;
    public static final int abc_slide_out_top = 0x7f050009;
    /**
     * Because callers hold copied values, changing a number here without recompiling those callers
     * leaves them using the old one.
     */
    public static final int anim_jigsaw_menu_dismiss = 0x7f05000a;
    public static final int anim_jigsaw_menu_show = 0x7f05000b;
    public static final int com_nordetix_ad_sdk_banner_ad_in = 0x7f05000c;
    public static final int com_nordetix_ad_sdk_banner_ad_out = 0x7f05000d;
    public static final int com_nordetix_ad_sdk_fragmet_left_in = 0x7f05000e;
    public static final int com_nordetix_ad_sdk_fragmet_left_out = 0x7f05000f;
    public static final int com_nordetix_ad_sdk_fragmet_photo_in = 0x7f050010;
    public static final int com_nordetix_ad_sdk_fragmet_photo_out = 0x7f050011;
    public static final int com_nordetix_moreapp_sdk_rate_star_anim = 0x7f050012;
    public static final int design_bottom_sheet_slide_in = 0x7f050013;
    public static final int design_bottom_sheet_slide_out = 0x7f050014;
    public static final int design_fab_in = 0x7f050015;
    public static final int design_fab_out = 0x7f050016;
    public static final int design_snackbar_in = 0x7f050017;
    public static final int design_snackbar_out = 0x7f050018;
    public static final int lib_start_anim = 0x7f050019;
    public static final int main_free_in = 0x7f05001a;
    public static final int main_free_out = 0x7f05001b;
    public static final int main_more_in = 0x7f05001c;
    public static final int main_more_out = 0x7f05001d;
    public static final int share_activity_down = 0x7f05001e;
    public static final int share_activity_up = 0x7f05001f;
    public static final int start_anim = 0x7f050020;
    /**
     * The two tooltip entries end the run, with values directly after start_anim's.
     */
    public static final int tooltip_enter = 0x7f050021;
    public static final int tooltip_exit = 0x7f050022;
}
