package com.nordetix.layoutlib.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Counts which templates are opened and which are downloaded, by template id.
 */
public class DetailRecorder {

    public static void record(Context context, int id) {
        MobclickAgent.onEvent(context, "layoutlib_detail", String.valueOf(id));
    }

    public static void recordDownload(Context context, int id) {
        MobclickAgent.onEvent(context, "layoutlib_download", String.valueOf(id));
    }
}
