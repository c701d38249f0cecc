package com.nordetix.layoutlib.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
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

    /**
     * The app's id on the template server: the application meta-data "appId" (0 when unset).
     */
    public static int getAppId(Context context) throws PackageManager.NameNotFoundException {
        ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        return info.metaData == null ? 0 : info.metaData.getInt("appId");
    }
}
