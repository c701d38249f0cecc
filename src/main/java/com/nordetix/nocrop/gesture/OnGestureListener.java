package com.nordetix.nocrop.gesture;

import android.view.MotionEvent;

/**
 * The platform gesture callbacks plus onUp, which GestureDetector2 sends when the last finger
 * lifts.
 */
public interface OnGestureListener extends android.view.GestureDetector.OnGestureListener {
    boolean onUp(MotionEvent e);
}
