package com.nordetix.nocrop.gesture;

/**
 * Default RotateListener: it accepts every start and never rebases, so angles stay relative to the
 * first event unless a subclass returns true from onRotate.
 */
public class RotationGestureListener implements RotateListener {

    @Override
    public boolean onRotateBegin(RotateDetector detector) {
        return true;
    }

    @Override
    public boolean onRotate(RotateDetector detector) {
        return false;
    }

    @Override
    public void onRotateEnd(RotateDetector detector) {
    }
}
