/*
 * Static helpers over the "send_perf" preferences. They cover an exit counter with a
 * reminder-dialog flag, a 12-hour throttle for recommendation requests, per-id red-point click
 * flags, and an index for the next recommendation to show. The exit counter and the dialog flag
 * are linked: reading a count above 3 resets both.
 */
package com.nordetix.nocrop.prefs;

import android.content.Context;

import com.nordetix.nocrop.utils.PrefUtils;

public class RemindPrefs {

    public static boolean shouldShowRemind(Context context) {
        // This is true only when the stored count reads as 0. The first stored value is -1, one
        // incrementExitAppCount makes it 0, and a stored 4 reads as 0 after the reset. The check
        // also fails if enableRemindDialog has set the flag since the last reset.
        int exitTime = getExitAppCount(context) + 1;
        return (exitTime == 1 && !PrefUtils.getBoolean(context, "send_perf", "show_remind_dialog", false));
    }

    // the counter wraps to 0 after more than 3 exits and the dialog flag is reset
    private static int getExitAppCount(Context context) {
        int exitTime = PrefUtils.getInt(context, "send_perf", "pref_key_exit_app_time", -1);
        if (exitTime > 3) {
            PrefUtils.putInt(context, "send_perf", "pref_key_exit_app_time", 0);
            setShowRemindDialog(context, false);
            exitTime = 0;
        }
        return exitTime;
    }

    public static void incrementExitAppCount(Context context) {
        // Reads through getExitAppCount, so the initial -1 becomes 0. A stored 4 is reset to 0 and
        // then written as 1.
        PrefUtils.putInt(context, "send_perf", "pref_key_exit_app_time", getExitAppCount(context) + 1);
    }

    private static void setShowRemindDialog(Context context, boolean show) {
        PrefUtils.putBoolean(context, "send_perf", "show_remind_dialog", show);
    }

    public static void enableRemindDialog(Context context) {
        setShowRemindDialog(context, true);
    }

    // at most one request every 12 hours
    public static boolean isRecommendDue(Context context) {
        // The stored time defaults to 0, so the first check is always due.
        return System.currentTimeMillis() - getLastRequestTime(context) > 43200000L;
    }

    public static void updateLastRequestTime(Context context) {
        PrefUtils.putLong(context, "send_perf", "pref_last_req_time", System.currentTimeMillis());
    }

    private static long getLastRequestTime(Context context) {
        return PrefUtils.getLong(context, "send_perf", "pref_last_req_time", 0L);
    }

    public static void setRedPointClicked(Context context, String recommendId, boolean isClicked) {
        // Prefixing the id gives each recommendation its own key. A null id is concatenated as the
        // text "null".
        PrefUtils.putBoolean(context, "send_perf", "click_red_point_" + recommendId, isClicked);
    }

    public static boolean isRedPointClicked(Context context, String recommendId) {
        // Defaults to true: an id never recorded reads as clicked until setRedPointClicked stores
        // false for it.
        return PrefUtils.getBoolean(context, "send_perf", "click_red_point_" + recommendId, true);
    }

    public static void setNextRecommendInfo(Context context, int next) {
        PrefUtils.putInt(context, "send_perf", "next_show_recommend_info", next);
    }

    public static int getNextRecommendInfo(Context context) {
        return PrefUtils.getInt(context, "send_perf", "next_show_recommend_info", 0);
    }
}
