/*
 * Turns on the swipe layout's load-more state when the font list comes to rest at its bottom.
 */
package com.nordetix.rcfont.activity;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;

class FontDownLoadScrollListener extends RecyclerView.OnScrollListener {
    final FontDownLoadActivity activity;

    FontDownLoadScrollListener(FontDownLoadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // This is checked only when scrolling stops. Direction 1 asks whether the list can still
        // move downward, so false means the end has been reached.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
            //滑动到底局部加载更多信息
            activity.swipeLayout.setLoadingMore(true);
        }

    }
}
