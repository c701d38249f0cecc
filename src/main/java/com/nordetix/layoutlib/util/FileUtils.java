/*
 * Path helpers that accept null: a null or empty path gives an empty name and counts as not
 * existing, so it never reaches java.io.File.
 */
package com.nordetix.layoutlib.util;

import android.text.TextUtils;

import java.io.File;

public class FileUtils {

    /**
     * The last path segment: "/a/b/heart.zip" gives "heart.zip".
     */
    public static String getFileName(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        return new File(path).getName();
    }

    public static boolean exists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }
}
