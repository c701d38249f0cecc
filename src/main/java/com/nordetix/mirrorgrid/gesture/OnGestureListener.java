package com.nordetix.mirrorgrid.gesture;

/**
 * android.view.GestureDetector.OnGestureListener plus onUp, reported when the last finger lifts.
 */
public interface OnGestureListener extends android.view.GestureDetector.OnGestureListener {
    boolean onUp(android.view.MotionEvent e);
}
