package com.nordetix.nocrop.ad.noadlib.util;

import android.content.Context;

/**
 * The stored no-ads state: 0 shows ads (not bought), 1 the bought no-ads version.
 */
public class AdDisplayUtil {
    private static final String PREFS = "no_ad";
    private static final String KEY_STATE = "no_ad_state";

    /**
     * The screens choose their layout (with or without ad space) by this state.
     */
    public static int getLayoutType(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY_STATE, 0);
    }
}
