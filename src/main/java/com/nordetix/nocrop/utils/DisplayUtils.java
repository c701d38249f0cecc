package com.nordetix.nocrop.utils;

import android.os.Build;

/**
 * Facts about the device's display and system.
 */
public class DisplayUtils {

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }
}
