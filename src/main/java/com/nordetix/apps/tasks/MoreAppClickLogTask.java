package com.nordetix.apps.tasks;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Logs a tap on a promoted app (its id and where it was tapped) as an analytics event.
 */
public class MoreAppClickLogTask implements Runnable {
    private final Context context;
    private final int appId;
    private final int type;

    public MoreAppClickLogTask(Context context, int appId, int type) {
        this.context = context.getApplicationContext();
        this.appId = appId;
        this.type = type;
    }

    @Override
    public void run() {
        MobclickAgent.onEvent(context, "More", "click_" + appId + "_" + type);
    }
}
