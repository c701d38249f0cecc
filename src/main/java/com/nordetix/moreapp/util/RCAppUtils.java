package com.nordetix.moreapp.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.nordetix.nocrop.R;
import com.nordetix.nocrop.utils.ToastUtils;

import java.util.Locale;

/**
 * Helpers around other apps: whether one is installed, opening it or its store page, and the
 * device details sent with feedback.
 */
public class RCAppUtils {

    public static boolean isApplicationInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Opens the app's launcher screen; false when it has none. */
    public static boolean startApplication(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        startActivity(context, intent);
        return true;
    }

    /** Opens the installed app, or else the download url (its store page). */
    public static void startApplicationByDownloadUrl(Context context, String url, String packageName) {
        if (isApplicationInstalled(context, packageName) && startApplication(context, packageName)) {
            return;
        }
        openUrl(context, url);
    }

    /** The app's page in the store app, or on the store's web site when no store app is there. */
    public static void searchAppInGooglePlay(Context context, String packageName) {
        try {
            startActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            openUrl(context, "https://play.google.com/store/apps/details?id=" + packageName);
        }
    }

    /** The user's profile in the Instagram app, or on its web site. */
    public static void startInstagramUserProfile(Context context, String user) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/_u/" + user));
        intent.setPackage("com.instagram.android");
        try {
            startActivity(context, intent);
        } catch (ActivityNotFoundException e) {
            openUrl(context, "http://instagram.com/" + user);
        }
    }

    private static void openUrl(Context context, String url) {
        try {
            startActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            ToastUtils.show(context, R.string.have_no_app, Toast.LENGTH_SHORT);
        }
    }

    private static void startActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static AlertDialog.Builder getAlertDialogBuilder(Context context) {
        return new AlertDialog.Builder(context);
    }

    public static int getApplicationVersionCode(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
    }

    /** The screen size in pixels, "width*height". */
    public static String getScreenSizeStr(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels + "*" + dm.heightPixels;
    }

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
