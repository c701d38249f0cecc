/*
 * Shows the download-failed toast on the callback's activity, after MaterialDownloadCallback posts
 * it through the activity's handler on a failure.
 */
package com.nordetix.rcfont.activity;

import android.widget.Toast;

import com.nordetix.rcfont.R;

class MaterialDownloadFailToast implements Runnable {
    final MaterialDownloadCallback callback;

    MaterialDownloadFailToast(MaterialDownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Toast.makeText(callback.activity, callback.activity.getString(R.string.download_failed), Toast.LENGTH_SHORT).show();
    }
}
