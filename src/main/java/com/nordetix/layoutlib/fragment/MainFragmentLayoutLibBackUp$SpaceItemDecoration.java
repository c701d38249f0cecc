package com.nordetix.layoutlib.fragment;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

//间隔
public class MainFragmentLayoutLibBackUp$SpaceItemDecoration extends RecyclerView.ItemDecoration {

    final MainFragmentLayoutLibBackUp fragment;
    private int spacing;

    public MainFragmentLayoutLibBackUp$SpaceItemDecoration(MainFragmentLayoutLibBackUp fragment, int spacing) {
        this.fragment = fragment;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A negative position (no adapter position) leaves the offsets untouched.
        int pos = parent.getChildAdapterPosition(view);
        if (pos >= 0) {
            // Even positions are the left column of the two-column grid. With spacing 8, the outer
            // edges get 8 and the gap between the columns is 0+8=8.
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
