package com.nordetix.nocrop.gesture;

/**
 * Callbacks from RotateDetector; onRotate returning true measures the next angle from this event.
 */
public interface RotateListener {
    boolean onRotate(RotateDetector detector);

    boolean onRotateBegin(RotateDetector detector);

    void onRotateEnd(RotateDetector detector);
}
