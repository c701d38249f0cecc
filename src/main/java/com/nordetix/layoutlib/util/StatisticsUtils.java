package com.nordetix.layoutlib.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Analytics events of the template store.
 */
public class StatisticsUtils {

    public static void logEvent(Context context, String event) {
        MobclickAgent.onEvent(context, event);
    }
}
