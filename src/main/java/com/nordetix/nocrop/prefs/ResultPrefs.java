/*
 * Static accessors for export settings in the "app_pref" preferences: output resolution and save
 * directory. Each falls back to an AppConfig default when nothing usable is stored.
 */
package com.nordetix.nocrop.prefs;

import android.content.Context;
import android.text.TextUtils;

import com.nordetix.nocrop.AppConfig;
import com.nordetix.nocrop.bean.Size;
import com.nordetix.nocrop.utils.PrefUtils;

public class ResultPrefs {

    public static void saveResolution(Context context, Size size) {
        // Width and height are written as two separate keys; size must be non-null.
        PrefUtils.putInt(context, "app_pref", "result_resolution_width", size.getWidth());
        PrefUtils.putInt(context, "app_pref", "result_resolution_height", size.getHeight());
    }

    public static Size getResolution(Context context) {
        int width = PrefUtils.getInt(context, "app_pref", "result_resolution_width", 0);
        int height = PrefUtils.getInt(context, "app_pref", "result_resolution_height", 0);
        // A zero in either dimension, including never saved, returns AppConfig.exportSize instead
        // of a partial size. For example, width 1080 with height 0 gives the default.
        if (width == 0 || height == 0) {
            return AppConfig.exportSize;
        } else {
            return new Size(width, height);
        }
    }

    public static String getSavePath(Context context) {
        return PrefUtils.getString(context, "app_pref", "save_path", AppConfig.nocropDir);
    }

    public static void setSavePath(Context context, String path) {
        // A null or empty path is ignored, keeping the previous value or the AppConfig default.
        if (!TextUtils.isEmpty(path))
            PrefUtils.putString(context, "app_pref", "save_path", path);
    }
}
