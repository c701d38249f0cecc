/*
 * Static helpers that read the context's display metrics for screen width in pixels, dp-to-pixel
 * conversion and screen width and height in dp, plus the running platform's API level.
 */
package com.nordetix.nocrop.utils;

import android.content.Context;
import android.os.Build;

/**
 * Screen measures and the platform's API level.
 */
public class DisplayUtils {

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Returns exactly what getSdkVersion returns.
     */
    public static int getApiLevel() {
        return getSdkVersion();
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Multiplies by density and rounds to the nearest pixel: 16 dp at density 2.625 gives 42 px.
     */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Divides pixels by density and rounds: 1080 px at density 2.625 gives 411 dp.
     */
    public static int getScreenWidthDp(Context context) {
        android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.round(metrics.widthPixels / metrics.density);
    }

    public static int getScreenHeightDp(Context context) {
        android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.round(metrics.heightPixels / metrics.density);
    }
}
