/*
 * Wraps the platform detector to add an up callback and an on/off switch. The wrapped detector and
 * onUp both report to the same listener, and the switch is checked before either sees an event.
 */
package com.nordetix.mirrorgrid.gesture;

import android.content.Context;
import android.view.MotionEvent;

/**
 * android.view.GestureDetector that also reports onUp and can be switched off: while disabled it
 * handles no event.
 */
public class GestureDetector {
    private final android.view.GestureDetector detector;
    private final OnGestureListener listener;
    private boolean enabled = true;

    public GestureDetector(Context context, OnGestureListener listener) {
        this.listener = listener;
        this.detector = new android.view.GestureDetector(context, listener);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled) {
            return false;
        }
        // The platform detector runs first, so its tap and fling callbacks come before onUp. With
        // |= the event counts as handled if either of them consumed it.
        boolean handled = detector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            handled |= listener.onUp(event);
        }
        return handled;
    }
}
