/*
 * Sets the download fragment's swipeRefresh indicator to the flag captured at construction. It is
 * wrapped as a Runnable so it can be posted and run later.
 */
package com.nordetix.layoutlib.fragment;

class DownloadRefreshRunnable implements Runnable {
    final boolean refreshing;
    final DownloadFragmentLayoutLib fragment;

    DownloadRefreshRunnable(DownloadFragmentLayoutLib fragment, boolean refreshing) {
        this.fragment = fragment;
        this.refreshing = refreshing;
    }

    @Override
    public void run() {
        fragment.swipeRefresh.setRefreshing(refreshing);
    }
}
