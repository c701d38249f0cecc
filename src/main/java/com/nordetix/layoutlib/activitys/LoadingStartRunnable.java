/*
 * Runnable that calls setDownloadingState(true) on the download activity, on whichever thread
 * executes it.
 */
package com.nordetix.layoutlib.activitys;

class LoadingStartRunnable implements Runnable {
    final DownloadActivityLayoutLib activity;
    LoadingStartRunnable(DownloadActivityLayoutLib activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        activity.setDownloadingState(true);
    }
}
