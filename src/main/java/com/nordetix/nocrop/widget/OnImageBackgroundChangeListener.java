package com.nordetix.nocrop.widget;

/**
 * Reports the photo background's off-thread processing to its host: a job started, the queue
 * finished, or the chosen file could not be decoded.
 */
public interface OnImageBackgroundChangeListener {
    void onProcessStarted();

    void onProcessFinished();

    void onImageUnsupported();
}
