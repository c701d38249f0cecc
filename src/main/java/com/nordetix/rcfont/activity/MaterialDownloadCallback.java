/*
 * Sends material download progress, failure and success back to MaterialPreviewActivity. On
 * failure it resets the button and posts a toast through the activity's handler. On success it
 * clears the downloading flag, marks the material downloaded, saves it to the material database
 * and shows a toast directly.
 */
package com.nordetix.rcfont.activity;

import android.widget.Toast;

import com.nordetix.layoutlib.util.DownloadCallback;
import com.nordetix.rcfont.R;
import com.nordetix.rcfont.database.MaterialDatabase;

class MaterialDownloadCallback implements DownloadCallback {
    final MaterialPreviewActivity activity;

    MaterialDownloadCallback(MaterialPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onLoading(long total, long current) {
        // This is a 0–100 percentage; 300 of 1200 bytes gives 30000 / 1200 = 25.
        int progress = (int) (100 * current / total);
        if (activity.downloadButton != null) {
            activity.downloadButton.setProgress(progress);
        }
    }


    @Override
    public void onFailure(Throwable throwable, int i, String s) {
        activity.showDowndSuccess(false);
        if (activity.downloadButton != null) {
            activity.downloadButton.setProgress(-1);
        }
        activity.downloading = false;
        activity.handler.post(new MaterialDownloadFailToast(this));
    }

    @Override
    public void onSuccess() {
        activity.downloading = false;
        activity.postDeferredUpdate();
        activity.material.setDownload(true);
        // The download flag is set before saving so the stored record shows the material as
        // downloaded.
        MaterialDatabase.getMaterialDatabase(activity).saveMaterial(activity.material);
        Toast.makeText(activity, activity.getString(R.string.download_success), Toast.LENGTH_SHORT).show();
    }
}
