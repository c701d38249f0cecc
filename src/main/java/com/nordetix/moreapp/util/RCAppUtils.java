package com.nordetix.moreapp.util;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Locale;

/**
 * App and device facts for requests to the content servers.
 */
public class RCAppUtils {

    /**
     * The device language, e.g. "en".
     */
    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * The installed version code of a package, or 0 when it is not installed.
     */
    public static int getVersionCode(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
