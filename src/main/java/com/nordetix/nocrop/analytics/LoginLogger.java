/*
 * Records a logout under the Login category, as menu_logout, to both Google Analytics and Umeng.
 */
package com.nordetix.nocrop.analytics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class LoginLogger {

    private static void logEvent(Context context, String event) {
        GaTracker.sendEvent(context, "Login", event, event);
        MobclickAgent.onEvent(context, "Login", event);
    }

    public static void logLogout(Context context) {
        logEvent(context, "menu_logout");
    }
}
