package com.nordetix.doubleexposurelib.ui.widget;

/**
 * Told when a finger goes down on or leaves a CustomImageView, and of each drag.
 */
public interface CustomImageViewListener {
    void onTouchDown();

    void onTouchUp();

    void onGesture();
}
