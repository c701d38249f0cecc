/*
 * Writes debug messages to logcat under the tag LayoutLib.
 */
package com.nordetix.layoutlib.util;

import android.util.Log;

public class LogUtil {

    public static void log(String msg) {
        Log.d("LayoutLib", msg);
    }
}
