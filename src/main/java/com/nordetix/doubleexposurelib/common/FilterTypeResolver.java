package com.nordetix.doubleexposurelib.common;

import android.content.Context;

import com.nordetix.doubleexposurelib.data.ActivityLauncher;

/**
 * The category group the editor was opened from: 101, 102 or 103 (0 before any).
 */
public class FilterTypeResolver {
    public static int getType(Context context) {
        return ActivityLauncher.getType(context);
    }
}
