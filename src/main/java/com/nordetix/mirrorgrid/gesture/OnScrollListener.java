package com.nordetix.mirrorgrid.gesture;

/**
 * Marks a listener of FlingDetector.
 */
public interface OnScrollListener {
}
