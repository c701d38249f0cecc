/*
 * True only when external storage is mounted for reading and writing.
 */
package com.nordetix.layoutlib.util;

import android.os.Environment;

public class StorageUtils {

    public static boolean isStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
