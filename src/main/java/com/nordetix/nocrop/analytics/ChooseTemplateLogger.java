/*
 * Reports template choices under the ChooseTemplate category to both Google Analytics and Umeng;
 * the index call sends, for example, choosetemplate_3 for index 3.
 */
package com.nordetix.nocrop.analytics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class ChooseTemplateLogger {

    private static void logEvent(Context context, String event) {
        GaTracker.sendEvent(context, "ChooseTemplate" ,event, event);
        MobclickAgent.onEvent(context, "ChooseTemplate", event);
    }

    public static void logFreeTemplateChoice(Context context) {
        logEvent(context, "choosetemplate_free");
    }

    public static void logTemplateChoice(Context context, int index) {
        logEvent(context, "choosetemplate_" + index);
    }

}
