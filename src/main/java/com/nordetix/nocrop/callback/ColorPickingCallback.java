package com.nordetix.nocrop.callback;

/**
 * Receives a slider's progress to show it as a count on screen.
 */
public interface ColorPickingCallback {
    void showProgress(int progress);
}
