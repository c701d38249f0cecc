/*
 * Static wrappers over Context.getSharedPreferences in private mode: each call opens the named
 * file, then either reads one typed value with a caller-supplied default or writes one value.
 * Writes go through apply, so they show in memory at once and reach disk in the background, with
 * no success result returned to the caller.
 */
package com.nordetix.nocrop.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes one value in a named SharedPreferences file.
 */
public class PrefUtils {

    /**
     * MODE_PRIVATE keeps the file readable only by this app, and the platform returns the same
     * cached instance for the same name, so opening the file on every call stays cheap.
     */
    private static SharedPreferences prefs(Context context, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    /**
     * The default comes back only when the key is absent; a key stored under another type makes
     * the typed getter throw ClassCastException.
     */
    public static boolean getBoolean(Context context, String file, String key, boolean def) {
        return prefs(context, file).getBoolean(key, def);
    }

    public static int getInt(Context context, String file, String key, int def) {
        return prefs(context, file).getInt(key, def);
    }

    public static long getLong(Context context, String file, String key, long def) {
        return prefs(context, file).getLong(key, def);
    }

    public static String getString(Context context, String file, String key, String def) {
        return prefs(context, file).getString(key, def);
    }

    public static void putBoolean(Context context, String file, String key, boolean value) {
        prefs(context, file).edit().putBoolean(key, value).apply();
    }

    public static void putInt(Context context, String file, String key, int value) {
        prefs(context, file).edit().putInt(key, value).apply();
    }

    public static void putLong(Context context, String file, String key, long value) {
        prefs(context, file).edit().putLong(key, value).apply();
    }

    public static void putString(Context context, String file, String key, String value) {
        prefs(context, file).edit().putString(key, value).apply();
    }

    /**
     * The two put overloads pick putBoolean or putInt from the static type of value.
     */
    public static void put(Context context, String file, String key, boolean value) {
        putBoolean(context, file, key, value);
    }

    public static void put(Context context, String file, String key, int value) {
        putInt(context, file, key, value);
    }
}
