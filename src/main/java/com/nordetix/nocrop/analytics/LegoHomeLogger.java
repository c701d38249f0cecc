/*
 * Records feature choices under the LegoHome category to Google Analytics and Umeng, one method
 * per feature, each sending a short fixed text. The texts go out exactly as written, mixed case
 * included, so keep any new names consistent with the existing ones.
 */
package com.nordetix.nocrop.analytics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class LegoHomeLogger {
    private static void logEvent(Context context, String event) {
        GaTracker.sendEvent(context, "LegoHome", event, event);
        MobclickAgent.onEvent(context, "LegoHome", event);
    }

    public static void logPip(Context context) {
        logEvent(context, "PIP");
    }

    public static void logCollage(Context context) {
        logEvent(context, "collage");
    }

    public static void logEdit(Context context) {
        logEvent(context, "edit");
    }

    public static void logBlend(Context context) {
        logEvent(context, "Blend");
    }

    public static void logMix(Context context) {
        logEvent(context, "Mix");
    }

    public static void logFont(Context context) {
        logEvent(context, "Font");
    }

    public static void logBestFont(Context context) {
        logEvent(context, "BestFont");
    }

    public static void logMirror(Context context) {
        logEvent(context, "Mirror");
    }
}
