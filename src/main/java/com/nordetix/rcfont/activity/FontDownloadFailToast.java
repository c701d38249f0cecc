/*
 * Shows the download-failed toast on the activity of the callback that created it, after
 * FontDownloadCallback posts it through progressHandler on a failure.
 */
package com.nordetix.rcfont.activity;

import android.widget.Toast;

import com.nordetix.rcfont.R;

class FontDownloadFailToast implements Runnable {
    final FontDownloadCallback callback;

    FontDownloadFailToast(FontDownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Toast.makeText(callback.activity, callback.activity.getString(R.string.download_failed), Toast.LENGTH_SHORT).show();
    }
}
