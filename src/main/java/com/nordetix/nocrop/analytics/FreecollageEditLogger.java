/*
 * Records free-collage editing actions under the FreecollageEdit category to both Google Analytics
 * and Umeng. The event text is the Analytics action and label, and the Umeng label.
 */
package com.nordetix.nocrop.analytics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class FreecollageEditLogger {

    private static void logEvent(Context context, String event) {
        GaTracker.sendEvent(context, "FreecollageEdit", event, event);
        MobclickAgent.onEvent(context, "FreecollageEdit", event);
    }

    /**
     * The border events share the freecollageedit_border prefix, with outer line, round corner and
     * color sent as separate actions.
     */
    public static void logBorder(Context context) {
        logEvent(context, "freecollageedit_border");
    }

    public static void logBorderOuterLine(Context context) {
        logEvent(context, "freecollageedit_border_outterline");
    }

    public static void logBorderRoundCorner(Context context) {
        logEvent(context, "freecollageedit_border_roundcorner");
    }

    public static void logBorderColor(Context context) {
        logEvent(context, "freecollageedit_border_color");
    }

    public static void logFilter(Context context) {
        logEvent(context, "freecollageedit_filter");
    }

    /**
     * The index is appended to the text, so each filter number is counted as a separate event.
     */
    public static void logFilterIndex(Context context, int filterIndex) {
        logEvent(context, "freecollageedit _filter_" + filterIndex);
    }

    public static void logAdd(Context context) {
        logEvent(context, "freecollageedit_add");
    }

    /**
     * The camera, gallery, filter and remove picture events form one group under a shared prefix.
     */
    public static void logPicCamera(Context context) {
        logEvent(context, "freecollageedit _pic_camera");
    }

    public static void logPicGallery(Context context) {
        logEvent(context, "freecollageedit _pic_gallery");
    }

    public static void logPicFilter(Context context) {
        logEvent(context, "freecollageedit _pic_filter");
    }

    public static void logPicRemove(Context context) {
        logEvent(context, "freecollageedit _pic_remove");
    }

    public static void logShare(Context context) {
        logEvent(context, "freecollageedit _share");
    }

    public static void logText(Context context) {
        logEvent(context, "freecollageedit_text");
    }

    public static void logStickers(Context context) {
        logEvent(context, "freecollageedit_stickers");
    }

    public static void logBackgroundPhoto(Context context) {
        logEvent(context, "templateedit_background_photo");
    }

    public static void logBackgroundPhotoBlur(Context context) {
        logEvent(context, "templateedit_background_photo_blur");
    }

}
