/*
 * Decides when to ask the server for the newest font id, and whether the user has fonts not yet
 * shown. State is kept in the "font_update" preferences. requestUpdate returns early unless more
 * than a day has passed since the last successful fetch; otherwise it starts a MaxFontIdTask
 * unless one is still pending or running. On success that task records the fetch time and the
 * server's max id. hasNewFonts compares that id with the one last stored by setShownMaxId.
 */
package com.nordetix.nocrop.font;

import android.content.Context;
import android.os.AsyncTask;

import com.nordetix.nocrop.NoCropApplication;
import com.nordetix.nocrop.utils.PrefUtils;

public class FontUpdater {

    private static FontUpdater instance;

    /**
     * Kept so that a task still running is reused instead of started twice.
     */
    private MaxFontIdTask fetchTask;

    private FontUpdater() {
    }

    public final static FontUpdater getInstance() {
        if (instance == null) {
            instance = new FontUpdater();
        }
        return instance;
    }

    public void requestUpdate() {
        Context context = NoCropApplication.getInstance();
        if (!isRequestDue(context))
            return;

        if (isTaskIdle()) {
            // An AsyncTask can execute only once, so a finished task is replaced with a new one.
            fetchTask = new MaxFontIdTask(this);
        }

        // Only a PENDING task is executed. Calling execute on a running or finished AsyncTask
        // throws IllegalStateException.
        if (fetchTask.getStatus() == AsyncTask.Status.PENDING) {
            try {
                fetchTask.execute();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private boolean isTaskIdle() {
        if (fetchTask == null || (fetchTask != null && fetchTask.getStatus() == AsyncTask.Status.FINISHED)) {
            return true;
        }
        return false;
    }

    // at most one request per day
    private static boolean isRequestDue(Context context) {
        long lastTime = getLastRequestTime(context);
        // Never fetched means the stored time is 0, so any current time is due. A failed fetch
        // leaves the time unchanged, so the next call retries.
        return System.currentTimeMillis() - lastTime > 86400000L;
    }

    private static long getLastRequestTime(Context context) {
        return PrefUtils.getLong(context, "font_update", "last_request_time", 0L);
    }

    static void setLastRequestTime(Context context, long time) {
        PrefUtils.putLong(context, "font_update", "last_request_time", time);
    }

    private static int getServerMaxId(Context context) {
        return PrefUtils.getInt(context, "font_update", "font_max_id_server", 0);
    }

    private static int getShownMaxId(Context context) {
        return PrefUtils.getInt(context, "font_update", "font_max_id_shown", 0);
    }

    static void setServerMaxId(Context context, int maxId) {
        PrefUtils.putInt(context, "font_update", "font_max_id_server", maxId);
    }

    public void setShownMaxId(int maxId) {
        PrefUtils.putInt(NoCropApplication.getInstance(), "font_update", "font_max_id_shown", maxId);
    }

    public boolean hasNewFonts() {
        // Example: a server id of 12 and a shown id of 10 gives true. Both ids default to 0, which
        // gives false.
        return getServerMaxId(NoCropApplication.getInstance()) - getShownMaxId(NoCropApplication.getInstance()) > 0;
    }
}
