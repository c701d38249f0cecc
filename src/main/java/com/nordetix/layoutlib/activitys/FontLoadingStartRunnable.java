/*
 * Runnable that puts the font download activity into its downloading state through
 * setDownloadingState(true), on whichever thread runs it.
 */
package com.nordetix.layoutlib.activitys;

class FontLoadingStartRunnable implements Runnable {
    final DownloadActivityForFontLayoutLib activity;
    FontLoadingStartRunnable(DownloadActivityForFontLayoutLib activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.setDownloadingState(true);
    }
}
