package com.nordetix.commenratedialoglib;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counts launches of the screens that ask for a rating; the dialog is due on every fifth one until
 * the user has rated.
 */
public class RateDialogManager {
    private static final String PREFS = "comment_rate_dialog";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void recordLaunch(Context context) {
        prefs(context).edit().putInt("launch_count", prefs(context).getInt("launch_count", 0) + 1).apply();
    }

    public static boolean shouldShow(Context context) {
        int count = prefs(context).getInt("launch_count", 0);
        return !prefs(context).getBoolean("rated", false) && count > 0 && count % 5 == 0;
    }

    static void setRated(Context context) {
        prefs(context).edit().putBoolean("rated", true).apply();
    }
}
