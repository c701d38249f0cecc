/*
 * Sends the analytics event "More" labelled "popup_" plus the app's name, so an app named X logs
 * "popup_X".
 */
package com.nordetix.apps.umeng;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Analytics events of the more-apps list.
 */
public class EventUtil {

    public static class More {

        public static void popup(Context context, String appName) {
            MobclickAgent.onEvent(context, "More", "popup_" + appName);
        }
    }
}
