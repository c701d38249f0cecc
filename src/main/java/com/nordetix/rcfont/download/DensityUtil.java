/*
 * Reads display metrics from the context's resources on each call; nothing is cached.
 */
package com.nordetix.rcfont.download;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes and dp conversions for the editor panels and the store grids.
 */
public class DensityUtil {

    public static int getDensityDpi(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    /**
     * The framework's status_bar_height dimen, or 0 when the platform has none.
     */
    public static int getStatusBarHeight(Context context) {
        // Looked up by name because the dimen is not public; an id of 0 means no such resource was
        // found.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to nearest for positive values: 3 dp at density
        // 1.5 gives 4.5 + 0.5 = 5 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        // Same result as dip2px.
        return dip2px(context, dp);
    }
}
