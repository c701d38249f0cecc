package com.nordetix.layoutlib.fragment;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing between the items of the two-column grid
 */
public class PhotoFragmentLayoutlib$SpaceItemDecoration extends RecyclerView.ItemDecoration {

    final PhotoFragmentLayoutlib fragment;
    private int spacing;

    public PhotoFragmentLayoutlib$SpaceItemDecoration(PhotoFragmentLayoutlib fragment, int space) {
        this.fragment = fragment;
        this.spacing = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Views without an adapter position give a negative value and keep their offsets
        // unchanged.
        int position = parent.getChildAdapterPosition(view);
        if (position >= 0) {
            // Even positions are the left column and get left and top spacing. Odd positions also
            // get right spacing on the grid edge.
            if (position % 2 == 0) {
                outRect.left = spacing;
                outRect.top = spacing;
                outRect.bottom = 0;
                outRect.right = 0;
            } else {
                outRect.left = spacing;
                outRect.top  = spacing;
                outRect.bottom = 0;
                outRect.right = spacing;
            }
        }
    }
}
