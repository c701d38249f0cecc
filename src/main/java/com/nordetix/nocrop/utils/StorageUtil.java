/*
 * Reports whether external storage is mounted with both read and write access.
 */
package com.nordetix.nocrop.utils;

import android.os.Environment;

public class StorageUtil {
    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }
}
