/*
 * Turns on the backup fragment's load-more indicator when the list stops scrolling and cannot move
 * any further down.
 */
package com.nordetix.layoutlib.fragment;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;

/**
 * 加载更多
 */
class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    final MainFragmentLayoutLibBackUp fragment;

    LoadMoreScrollListener(MainFragmentLayoutLibBackUp fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Acting only once scrolling is idle avoids firing repeatedly during a fling.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Direction 1 means downward, so false here means the end of the list is showing.
            if (!ViewCompat.canScrollVertically(recyclerView, 1)) {
                fragment.swipeToLoad.setLoadingMore(true);
            }
        }
    }
}
