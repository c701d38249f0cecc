package com.nordetix.doubleexposurelib.ui.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Passes each drag over the view on to its listener.
 */
class CustomImageViewGestureListener extends GestureDetector.SimpleOnGestureListener {
    private final CustomImageView view;

    CustomImageViewGestureListener(CustomImageView view) {
        this.view = view;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        view.notifyListenerTouch(e2);
        return false;
    }
}
