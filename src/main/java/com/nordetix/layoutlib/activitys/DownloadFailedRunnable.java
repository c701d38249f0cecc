/*
 * Shows the short download-failed toast for the callback's activity; it is posted to that
 * activity's uiHandler so the toast runs on the handler's thread.
 */
package com.nordetix.layoutlib.activitys;

import android.widget.Toast;

import com.nordetix.layoutlib.R;

class DownloadFailedRunnable implements Runnable {
    final DownloadCallback callback;
    DownloadFailedRunnable(DownloadCallback callback) {
        this.callback = callback;
    }
    @Override
    public void run() {
        Toast.makeText(callback.activity, callback.activity.getString(R.string.download_failed), Toast.LENGTH_SHORT).show();
    }
}
