/*
 * Records share-screen actions under the Share category to Google Analytics and Umeng, with one
 * fixed text per method.
 */
package com.nordetix.nocrop.analytics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class ShareLogger {

    private static void logEvent(Context context, String event) {
        GaTracker.sendEvent(context, "Share", event, event);
        MobclickAgent.onEvent(context, "Share", event);
    }

    public static void logShareInstagram(Context context) {
        logEvent(context, "share_instagram");
    }

    public static void logShareSave(Context context) {
        logEvent(context, "share_save");
    }

    public static void logShareFacebook(Context context) {
        logEvent(context, "share_facebook");
    }

    public static void logShareHome(Context context) {
        logEvent(context, "share_home");
    }

    /**
     * Sends the same text as logShareInstagram, so the two calls are counted together.
     */
    public static void logShareInstagramAlt(Context context) {
        logEvent(context, "share_instagram");
    }

    /**
     * Hiding and showing the watermark are recorded as two separate events rather than one event
     * carrying a state.
     */
    public static void logShareHideWatermark(Context context) {
        logEvent(context, "share_hidewatermark");
    }

    public static void logShareShowWatermark(Context context) {
        logEvent(context, "share_showwatermark");
    }

    public static void logSharePage(Context context) {
        logEvent(context, "share_page");
    }

}
