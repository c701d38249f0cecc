package com.nordetix.layoutlib.fragment;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

//间隔
public class DownloadFragmentLayoutLib$SpaceItemDecoration extends RecyclerView.ItemDecoration {

    final DownloadFragmentLayoutLib fragment;
    private int spacing;

    public DownloadFragmentLayoutLib$SpaceItemDecoration(DownloadFragmentLayoutLib fragment, int spacing) {
        this.fragment = fragment;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A negative position (no adapter position, e.g. a view being removed) leaves the offsets
        // as they are.
        int pos = parent.getChildAdapterPosition(view);
        if (pos >= 0) {
            // Even positions are the left column of the two-column grid. With spacing 8, each row
            // has 8 at both outer edges and 0+8=8 between the columns.
            if (pos % 2 == 0) {
                outRect.left = spacing;
                outRect.top = spacing;
                outRect.bottom = 0;
                outRect.right = 0;
            } else {
                outRect.left = spacing;
                outRect.top = spacing;
                outRect.bottom = 0;
                outRect.right = spacing;
            }

        }

    }
}
