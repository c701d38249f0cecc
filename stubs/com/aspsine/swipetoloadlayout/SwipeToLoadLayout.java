// Stand-in for com.aspsine.swipetoloadlayout.SwipeToLoadLayout (not on Maven Central): a FrameLayout that starts a refresh or a load-more through its listeners when asked (no swipe gesture).
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeToLoadLayout extends FrameLayout {
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean refreshing;
    private boolean loadingMore;

    public SwipeToLoadLayout(Context context) {
        super(context);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    /** Starting a refresh (false to true) reports onRefresh; false ends it. */
    public void setRefreshing(boolean refreshing) {
        boolean starts = refreshing && !this.refreshing;
        this.refreshing = refreshing;
        if (starts && onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
    }

    /** Starting a load-more (false to true) reports onLoadMore; false ends it. */
    public void setLoadingMore(boolean loadingMore) {
        boolean starts = loadingMore && !this.loadingMore;
        this.loadingMore = loadingMore;
        if (starts && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }
    }

    /** Load-more is on, as in the library by default; nothing here turns it off. */
    public boolean isLoadMoreEnabled() {
        return true;
    }
}
