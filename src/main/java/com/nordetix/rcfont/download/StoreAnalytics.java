/*
 * Sends a Umeng event under the id "BestFontStore" with "C_" put before the action, so "open" is
 * sent as "C_open". A null context drops the event.
 */
package com.nordetix.rcfont.download;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class StoreAnalytics {

    private static void sendEvent(Context context, String action) {
        if (context != null) {
            MobclickAgent.onEvent(context, "BestFontStore", action);
        }
    }

    public static void logStore(Context context, String action) {
        sendEvent(context, "C_" + action);
    }
}
