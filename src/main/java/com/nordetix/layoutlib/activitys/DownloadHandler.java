/*
 * Handles download result messages for the download activity, switching on msg.what and updating
 * the activity's downloading flag, button progress and UI.
 */
package com.nordetix.layoutlib.activitys;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.nordetix.layoutlib.R;

class DownloadHandler extends Handler {
    final DownloadActivityLayoutLib activity;

    DownloadHandler(DownloadActivityLayoutLib activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Completion path: clears the flag, runs the activity's delayed task, broadcasts
        // download_reflesh_action, then toasts success.
        if (msg.what == 4369) {
            activity.downloading = false;
            activity.runDelayedTask();
            activity.sendBroadcast(new Intent("download_reflesh_action"));
            Toast.makeText(activity, activity.getString(R.string.download_success), Toast.LENGTH_SHORT).show();

        } else if (msg.what == 4370) {
            // Same reset as the failure callback, with button progress back to -1 and downloading
            // cleared, but no toast.
            activity.setDownloadingState(false);
            if (activity.downloadButton != null) {
                activity.downloadButton.setProgress(-1);
            }
            activity.downloading = false;
        } else if (msg.what == 4371){
            // The third code only clears the flag and leaves the button as it is.
            activity.downloading = false;
        }
    }
}
