/*
 * Forwards an event named by the caller under the Share_AD_Display category to Google Analytics
 * and Umeng, unchanged.
 */
package com.nordetix.nocrop.analytics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class ShareAdDisplayLogger {

    private static void logEvent(Context context, String event) {
        GaTracker.sendEvent(context, "Share_AD_Display", event, event);
        MobclickAgent.onEvent(context, "Share_AD_Display", event);
    }

    public static void logShareAdDisplay(Context context, String event) {
        logEvent(context, event);
    }

}
