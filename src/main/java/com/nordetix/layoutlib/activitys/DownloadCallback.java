/*
 * Receives download progress and failure events and mirrors them onto the activity's download
 * button and flags; a failure also queues a toast on the activity's uiHandler.
 */
package com.nordetix.layoutlib.activitys;

import android.util.Log;

class DownloadCallback implements com.nordetix.layoutlib.util.DownloadCallback {
    final DownloadActivityLayoutLib activity;

    DownloadCallback(DownloadActivityLayoutLib activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onLoading(long total, long db_id) {
        // Percentage done, e.g. total 200 and db_id 50 give 50*100/200 = 25; total must be
        // non-zero or the long division throws ArithmeticException.
        int progress = (int) (db_id * 100 / total);
        Log.e("onLoading==", "" + progress);
        if (activity.downloadButton != null) {
            activity.downloadButton.setProgress(progress);
        }
    }

    @Override
    public void onFailure(Throwable t, int errorNo, String strMsg) {
        activity.setDownloadingState(false);
        if (activity.downloadButton != null) {
            activity.downloadButton.setProgress(-1);
        }
        activity.downloading = false;
        activity.uiHandler.post(new DownloadFailedRunnable(this));
    }

    @Override
    public void onSuccess() {

    }


}
