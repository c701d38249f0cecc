/*
 * Static helpers that send messages to Android's Log at error and debug level.
 */
package com.nordetix.advertisementlibrary;

import android.util.Log;

public class AdLogger {

    public static void logError(String tag, String msg){
        Log.e(tag,msg);
    }

    public static void logDebug(String tag, String msg){
        Log.d(tag,msg);
    }
}
