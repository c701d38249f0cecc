/*
 * Displays the download-failed toast for the font download activity; the font callback posts it
 * through the activity's uiHandler instead of showing it directly.
 */
package com.nordetix.layoutlib.activitys;

import android.widget.Toast;

import com.nordetix.layoutlib.R;

class FontDownloadFailedRunnable implements Runnable {
    final FontDownloadCallback callback;
    FontDownloadFailedRunnable(FontDownloadCallback callback) {
        this.callback = callback;
    }
    @Override
    public void run() {
        Toast.makeText(callback.activity, callback.activity.getString(R.string.download_failed), Toast.LENGTH_SHORT).show();
    }
}
