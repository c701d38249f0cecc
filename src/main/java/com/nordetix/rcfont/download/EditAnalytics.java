/*
 * Sends a Umeng event under the id "BestFontEdit" with "C_" put before the action, so "save" is
 * sent as "C_save". A null context drops the event.
 */
package com.nordetix.rcfont.download;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class EditAnalytics {

    private static void sendEvent(Context context, String action) {
        if (context != null) {
            MobclickAgent.onEvent(context, "BestFontEdit", action);
        }
    }

    public static void logEdit(Context context, String action) {
        sendEvent(context, "C_" + action);
    }
}
