package com.nordetix.apps;

import android.content.Context;

/**
 * Remembers that the user has opened the more-apps list.
 */
public class RCAppsKeeper {

    public static void setNewAppSaw(Context context) {
        context.getSharedPreferences("rc_apps", Context.MODE_PRIVATE).edit().putBoolean("new_app_saw", true).apply();
    }
}
