/*
 * Forwards an ad-display event named by the caller under the Home_AD_Display category to Google
 * Analytics and Umeng, adding no prefix.
 */
package com.nordetix.nocrop.analytics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class HomeAdDisplayLogger {

    private static void logEvent(Context context, String event) {
        GaTracker.sendEvent(context, "Home_AD_Display", event, event);
        MobclickAgent.onEvent(context, "Home_AD_Display", event);
    }

    public static void logAdDisplay(Context context, String event) {
        logEvent(context, event);
    }

}
