/*
 * Reports whether the device runs Android API level 21 (Lollipop) or newer.
 */
package com.nordetix.nocrop.utils;

import android.os.Build;

public class SdkVersionUtil {

    public static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

}
