/*
 * Records home-screen actions under the Home category to Google Analytics and Umeng; every event
 * is a fixed text except the resolution one.
 */
package com.nordetix.nocrop.analytics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class HomeLogger {

    private static void logEvent(Context context, String event) {
        GaTracker.sendEvent(context, "Home", event, event);
        MobclickAgent.onEvent(context, "Home", event);
    }

    public static void logGallery(Context context) {
        logEvent(context, "home_gallery");
    }

    /**
     * The top-level and inner-layer no-ads entries send separate events, so the two can be counted
     * apart.
     */
    public static void logMenuNoAds(Context context) {
        logEvent(context, "home_menu_noads");
    }

    public static void logMenuInnerLayerNoAds(Context context) {
        logEvent(context, "home_menu_inner_layer_noads");
    }

    public static void logMenuRestorePurchase(Context context) {
        logEvent(context, "home_menu_restore_purchase");
    }

    /**
     * The resolution text is appended as given; for example, 1080 yields
     * home_menu_resolution_1080.
     */
    public static void logMenuResolution(Context context, String resolution) {
        logEvent(context, "home_menu_resolution_" + resolution);
    }

    public static void logCollage(Context context) {
        logEvent(context, "home_collage");
    }

    public static void logCameraBestMe(Context context) {
        logEvent(context, "home_camera_bestme");
    }

    public static void logCameraTryItLater(Context context) {
        logEvent(context, "home_camera_tryitlater");
    }

    public static void logCameraDownload(Context context) {
        logEvent(context, "home_camera_download");
    }

}
