package com.nordetix.layoutlib.util;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Content Uris for the app's own files, served by its FileProvider (authority
 * "<package>.fileprovider", paths in res/xml/file_paths.xml), so other apps such as the camera may
 * read and write them.
 */
public class PackageUtils {

    public static Uri getUriForFile(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
}
