/*
 * Sets the backup fragment's swipeToLoad load-more indicator to the flag captured at construction.
 * It is wrapped as a Runnable so it can be posted and run later.
 */
package com.nordetix.layoutlib.fragment;

class BackUpLoadMoreRunnable implements Runnable {
    final MainFragmentLayoutLibBackUp fragment;
    final boolean loadingMore;

    BackUpLoadMoreRunnable(MainFragmentLayoutLibBackUp fragment, boolean loadingMore) {
        this.fragment = fragment;
        this.loadingMore = loadingMore;
    }

    @Override
    public void run() {
        fragment.swipeToLoad.setLoadingMore(loadingMore);
    }
}
