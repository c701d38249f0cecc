/*
 * Sets the backup fragment's swipeToLoad refresh indicator to the flag captured at construction.
 * It is wrapped as a Runnable so it can be posted and run later.
 */
package com.nordetix.layoutlib.fragment;

class BackUpRefreshRunnable implements Runnable {
    final boolean refreshing;
    final MainFragmentLayoutLibBackUp fragment;

    BackUpRefreshRunnable(MainFragmentLayoutLibBackUp fragment, boolean refreshing) {
        this.fragment = fragment;
        this.refreshing = refreshing;
    }

    @Override
    public void run() {
        fragment.swipeToLoad.setRefreshing(refreshing);
    }
}
