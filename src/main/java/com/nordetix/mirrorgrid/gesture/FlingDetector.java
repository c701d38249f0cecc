package com.nordetix.mirrorgrid.gesture;

import android.content.Context;

/**
 * Holds the listener for fling gestures; JigsawView only creates it.
 */
public class FlingDetector {
    private final OnScrollListener listener;

    public FlingDetector(Context context, OnScrollListener listener) {
        this.listener = listener;
    }
}
