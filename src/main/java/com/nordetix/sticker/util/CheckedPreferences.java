/*
 * Persists one boolean flag in the private preferences file "sticker_checked" under
 * "checked_position"; isChecked returns false until saveChecked has stored a value.
 */
package com.nordetix.sticker.util;

import android.content.Context;
import android.content.SharedPreferences;

public class CheckedPreferences {

    public static void saveChecked(Context ctx, boolean position) {
        SharedPreferences.Editor editor = ctx.getSharedPreferences("sticker_checked", Context.MODE_PRIVATE).edit();
        editor.putBoolean("checked_position", position);
        // commit writes synchronously on the calling thread.
        editor.commit();
    }

    public static boolean isChecked(Context ctx) {
        return ctx.getSharedPreferences("sticker_checked", Context.MODE_PRIVATE).getBoolean("checked_position", false);
    }
}
