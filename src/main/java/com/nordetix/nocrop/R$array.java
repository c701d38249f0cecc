/*
 * Holds integer identifiers for array resources as compile-time constants, so each value is copied
 * into readers when they are compiled rather than looked up at run time.
 */
package com.nordetix.nocrop;

public final class R$array {
    /**
     * Fields are listed alphabetically, and values climb by one in that same order, from this
     * entry through wood.
     */
    public static final int black_white_rect = 0x7f100000;
    public static final int blue_flower = 0x7f100001;
    public static final int boarder_1 = 0x7f100002;
    public static final int boarder_2 = 0x7f100003;
    public static final int boarder_3 = 0x7f100004;
    public static final int boarder_4 = 0x7f100005;
    public static final int boarder_5 = 0x7f100006;
    public static final int boarder_6 = 0x7f100007;
    /**
     * The eleven cate_bg_ entries take consecutive values, from cate_bg_carton through
     * cate_bg_truth.
     */
    public static final int cate_bg_carton = 0x7f100008;
    public static final int cate_bg_classical = 0x7f100009;
    public static final int cate_bg_dot = 0x7f10000a;
    public static final int cate_bg_fresh = 0x7f10000b;
    public static final int cate_bg_navy = 0x7f10000c;
    public static final int cate_bg_paint = 0x7f10000d;
    public static final int cate_bg_pink = 0x7f10000e;
    public static final int cate_bg_rect = 0x7f10000f;
    public static final int cate_bg_rule = 0x7f100010;
    public static final int cate_bg_stripe = 0x7f100011;
    public static final int cate_bg_truth = 0x7f100012;
    public static final int dash_rect_black = 0x7f100013;
    public static final int film_1 = 0x7f100014;
    public static final int film_2 = 0x7f100015;
    /**
     * image_sources and result_resolutions sit in the same single sequence as the entries around
     * them, with no gap in numbering.
     */
    public static final int image_sources = 0x7f100016;
    public static final int result_resolutions = 0x7f100017;
    public static final int slash_dash = 0x7f100018;
    public static final int stroke_red_blue = 0x7f100019;
    public static final int white_shadow = 0x7f10001a;
    public static final int wood = 0x7f10001b;
}
