/*
 * Reads the screen width and converts dp to px using the context's display metrics.
 */
package com.nordetix.layoutlib.util;

import android.content.Context;

/**
 * Screen size and unit conversion.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dp2px(Context context, float dp) {
        // Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5, which is 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
