package com.nordetix.layoutlib.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public class UriUtils {

    /**
     * The file path behind a picked image: a file:// uri gives its path, a content:// uri the
     * MediaStore DATA column (null when the provider has none).
     */
    public static String getPath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        return path;
    }

    /**
     * A content:// uri from the app's FileProvider.
     */
    public static Uri getUriForFile(Context context, File file) {
        return PackageUtils.getUriForFile(context, file);
    }
}
