/*
 * Forwards an ad-click event named by the caller under the Home_AD_Click category to Google
 * Analytics and Umeng, adding no prefix.
 */
package com.nordetix.nocrop.analytics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class HomeAdClickLogger {

    private static void logEvent(Context context, String event) {
        GaTracker.sendEvent(context, "Home_AD_Click", event, event);
        MobclickAgent.onEvent(context, "Home_AD_Click", event);
    }

    public static void logAdClick(Context context, String event) {
        logEvent(context, event);
    }

}
