/*
 * On each layout change of the thumbnail scroll view, scrolls it right by one thumbnail width plus
 * its right margin, the room a newly added thumbnail takes.
 */
package com.nordetix.album.gallery;

import android.view.View;

class ScrollOnLayoutListener implements View.OnLayoutChangeListener {
    final SelectedImagesFragment fragment;

    ScrollOnLayoutListener(SelectedImagesFragment selectedImagesFragment) {
        this.fragment=selectedImagesFragment;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        fragment.scrollView.smoothScrollBy(fragment.thumbWidth + fragment.thumbSpacing, 0);
    }
}
