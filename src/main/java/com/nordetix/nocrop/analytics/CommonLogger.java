/*
 * Sends editing-tool events under the COMMON category to both Google Analytics and Umeng.
 */
package com.nordetix.nocrop.analytics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class CommonLogger {

    private static void logEvent(final Context context, final String event) {
        // Unlike the other loggers, this one drops a null context silently instead of failing
        // inside GaTracker.
        if (context == null) {
            return;
        }
        GaTracker.sendEvent(context, "COMMON" ,event, event);
        MobclickAgent.onEvent(context, "COMMON", event);
    }

    public static void logEditBackgroundStore(Context context) {
        logEvent(context, "edit_background_store");
    }

    public static void logEditTextFont(Context context) {
        logEvent(context, "edit_text_font");
    }

    public static void logEditTextColor(Context context) {
        logEvent(context, "edit_text_color");
    }

    public static void logEditTextBackground(Context context) {
        logEvent(context, "edit_text_background");
    }
}
