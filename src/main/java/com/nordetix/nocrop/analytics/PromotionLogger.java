/*
 * Records promotion taps under the Promotion category to Umeng only; unlike the other loggers, it
 * sends nothing through GaTracker.
 */
package com.nordetix.nocrop.analytics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class PromotionLogger {

    private static void logEvent(Context context, String event) {
        MobclickAgent.onEvent(context, "Promotion", event);
    }

    public static void logHomepageCamera(Context context) {
        logEvent(context, "homepageCamere");
    }

    public static void logSharePage(Context context) {
        logEvent(context, "sharepage");
    }

}
