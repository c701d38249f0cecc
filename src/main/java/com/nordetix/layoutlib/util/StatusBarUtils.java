package com.nordetix.layoutlib.util;

import android.app.Activity;
import android.os.Build;

/**
 * Colours the status bar where the platform allows it (API 21 and later).
 */
public class StatusBarUtils {

    public static void setStatusBarColor(Activity activity, int colorRes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && colorRes != 0) {
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(colorRes));
        }
    }
}
