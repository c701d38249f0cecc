/*
 * Holds process-wide static flags: an enabled switch, foreground state, and location-search state.
 * It also has a screen-size check that classes a device as a tablet. None of these statics are
 * synchronized.
 */
package com.nordetix.nocrop.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class CommonUtil {


    private static boolean initialized = true;
    private static boolean enabled = false;

    // 区域搜索中标志
    private static boolean locating = false;

    // 区域搜索方式
    private static LocationType locationType = LocationType.none;
    // 供区域搜索方式刷新时参照
    private static boolean pendingLocationReset = false;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        CommonUtil.enabled = enabled;
    }

    private static boolean appInForeground = false;

    /**
     * Set by the editor as it comes to and leaves the foreground.
     */
    public static void setAppInForeground(boolean inForeground) {
        CommonUtil.appInForeground = inForeground;
    }

    /**
     * Leaving search mode resets the search type to none and raises pendingLocationReset. Entering
     * it changes neither value.
     */
    public static void setLocating(boolean locating) {
        CommonUtil.locating = locating;
        if (!locating) {
            pendingLocationReset = true;
            locationType = LocationType.none;
        }
    }

    /**
     * Computes the physical diagonal from pixels divided by dpi on each axis. For example,
     * 1080x1920 pixels at 400 dpi gives 2.7 by 4.8 inches, a diagonal of about 5.5, so the result
     * is false. The cut-off is 6.0 inches.
     */
    public static boolean isTablet(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        double x = Math.pow(metrics.widthPixels / metrics.xdpi, 2);
        double y = Math.pow(metrics.heightPixels / metrics.ydpi, 2);
        double screenInches = Math.sqrt(x + y);
        // 屏幕尺寸不小于6英寸为平板
        boolean sevenInches = (screenInches >= 6.0d);
        return sevenInches;


    }

    public enum LocationType {
        none,
        location,
        weather
    }

}
