/*
 * Records template-editing actions under the TemplateEdit category to both Google Analytics and
 * Umeng. The event text is the Analytics action and label, and the Umeng label. Every method sends
 * a fixed text except logFilterIndex, which appends a number.
 */
package com.nordetix.nocrop.analytics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class TemplateEditLogger {

    private static void logEvent(Context context, String event) {
        GaTracker.sendEvent(context, "TemplateEdit", event, event);
        MobclickAgent.onEvent(context, "TemplateEdit", event);
    }

    /**
     * The border events share templateedit_border as a prefix: plain, round corner and inner
     * width.
     */
    public static void logBorder(Context context) {
        logEvent(context, "templateedit_border");
    }

    public static void logBorderRoundCorner(Context context) {
        logEvent(context, "templateedit_border_roundcorner");
    }

    public static void logBorderInnerWidth(Context context) {
        logEvent(context, "templateedit_border_innerwidth");
    }

    public static void logFilter(Context context) {
        logEvent(context, "templateedit_filter");
    }

    /**
     * For i = 4 the text is templateedit_filter_4, so each filter number becomes its own event.
     */
    public static void logFilterIndex(Context context, int i) {
        logEvent(context, "templateedit_filter_" + i);
    }

    /**
     * The camera, gallery, filter, switch and remove picture events all start with
     * templateedit_pic_, so they can be grouped by text.
     */
    public static void logPicCamera(Context context) {
        logEvent(context, "templateedit_pic_camera");
    }

    public static void logPicGallery(Context context) {
        logEvent(context, "templateedit_pic_gallery");
    }

    public static void logPicFilter(Context context) {
        logEvent(context, "templateedit_pic_filter");
    }

    public static void logPicSwitch(Context context) {
        logEvent(context, "templateedit_pic_switch");
    }

    public static void logPicRemove(Context context) {
        logEvent(context, "templateedit_pic_remove");
    }

    public static void logShare(Context context) {
        logEvent(context, "templateedit_share");
    }

    public static void logText(Context context) {
        logEvent(context, "templateedit_text");
    }

    public static void logTextDone(Context context) {
        logEvent(context, "templateedit_text_done");
    }

    public static void logStickers(Context context) {
        logEvent(context, "templateedit_stickers");
    }

    /**
     * The background events follow the same scheme: templateedit_background, then the _photo and
     * _photo_blur variants.
     */
    public static void logBackground(Context context) {
        logEvent(context, "templateedit_background");
    }

    public static void logBackgroundPhoto(Context context) {
        logEvent(context, "templateedit_background_photo");
    }

    public static void logBackgroundPhotoBlur(Context context) {
        logEvent(context, "templateedit_background_photo_blur");
    }

    public static void logFill(Context context) {
        logEvent(context, "templateedit_fill");
    }

    public static void logFull(Context context) {
        logEvent(context, "templateedit_full");
    }
}
