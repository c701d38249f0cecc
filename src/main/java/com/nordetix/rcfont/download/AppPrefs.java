/*
 * Reads and writes single ints in a private SharedPreferences file chosen per call.
 */
package com.nordetix.rcfont.download;

import android.content.Context;

/**
 * Int values in a named preferences file.
 */
public class AppPrefs {

    public static int getInt(Context context, String file, String key, int def) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getInt(key, def);
    }

    public static void putInt(Context context, String file, String key, int value) {
        // commit writes synchronously and blocks until the value is stored.
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putInt(key, value).commit();
    }
}
