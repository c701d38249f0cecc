/*
 * Callbacks from the eraser controls: a new eraser size, undo and reset.
 */
package com.nordetix.doubleexposurelib.ui.fragment;

public interface EraserListener {

    void onEraserSizeChanged(float progress);

    void onUndo();

    void onReset();
}
