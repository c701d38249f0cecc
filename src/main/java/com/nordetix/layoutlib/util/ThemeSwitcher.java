package com.nordetix.layoutlib.util;

import android.app.Activity;

import com.nordetix.layoutlib.LayoutLibConstants;
import com.nordetix.photopiplib.prefs.PreferenceHelper;

/**
 * The output size chosen in the download screen's menu, stored as "savesize" (the side in pixels
 * that the host's editor saves at).
 */
public class ThemeSwitcher {

    public static void switchToLow(Activity activity) {
        PreferenceHelper.saveInt(activity, "savesize", LayoutLibConstants.smallWidth);
    }

    public static void switchToMedium(Activity activity) {
        PreferenceHelper.saveInt(activity, "savesize", LayoutLibConstants.smallHeight);
    }

    public static void switchToHigh(Activity activity) {
        PreferenceHelper.saveInt(activity, "savesize", LayoutLibConstants.largeWidth);
    }

    /**
     * Stores the medium size when no size was chosen yet.
     */
    public static void apply(Activity activity) {
        if (PreferenceHelper.getInt(activity, "savesize") <= 0) {
            switchToMedium(activity);
        }
    }
}
