package com.nordetix.doubleexposurelib.data;

import android.content.Context;

/**
 * Remembers which category group the editor was opened from (101, 102 or 103); FilterTypeResolver
 * reads it back.
 */
public class ActivityLauncher {
    static final String PREFS = "double_exposure";
    static final String KEY_TYPE = "filter_type";

    public static void launch(Context context, int type) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(KEY_TYPE, type).apply();
    }

    public static int getType(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY_TYPE, 0);
    }
}
