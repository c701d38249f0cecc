/*
 * Sends font download progress and failure back to FontPreviewActivity's download button and
 * downloading flag.
 */
package com.nordetix.rcfont.activity;

import android.util.Log;

import com.nordetix.layoutlib.util.DownloadCallback;

class FontDownloadCallback implements DownloadCallback {
    final FontPreviewActivity activity;

    FontDownloadCallback(FontPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onLoading(long total, long current) {
        // Multiplying before dividing keeps integer precision: 512 of 2048 bytes gives 51200 /
        // 2048 = 25, whereas 512 / 2048 = 0 when divided first.
        int progress = (int) (100 * current / total);
        Log.e("onLoading==",progress + "");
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
        // The toast is posted through progressHandler rather than shown here, so it runs on that
        // handler's thread.
        activity.progressHandler.post(new FontDownloadFailToast(this));

    }

    @Override
    public void onSuccess() {
    }
}
