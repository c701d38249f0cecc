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

    /**
     * The system status bar's height in pixels, or 0 when the system does not say.
     */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Whether today is a birthday the text editor greets. The app stores no birthday, so this is
     * never the case.
     */
    public static boolean isBirthday() {
        return false;
    }
}
