package com.nordetix.nocrop.ad.noadlib.util;

import android.content.Context;

import com.nordetix.nocrop.utils.PrefUtils;

/**
 * The stored no-ad state: 0 shows ads (unpaid), 1 is the purchased no-ad version. Callers read it
 * under several names; all read the same int in prefs "nocrop_addata", key "consum_data".
 */
public class AdDisplayUtil {

    public static int loadData(Context context) {
        return PrefUtils.getInt(context, "nocrop_addata", "consum_data", 0);
    }

    public static int getAdStatus(Context context) {
        return loadData(context);
    }

    public static int getNoAdState(Context context) {
        return loadData(context);
    }

    public static int getAdState(Context context) {
        return loadData(context);
    }

    public static void setNoAdState(Context context, int state) {
        PrefUtils.putInt(context, "nocrop_addata", "consum_data", state);
    }

    /** The layout used for the ad slots follows the same state. */
    public static int getLayoutType(Context context) {
        return loadData(context);
    }
}
