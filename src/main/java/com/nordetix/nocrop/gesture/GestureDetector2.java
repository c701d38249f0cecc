package com.nordetix.nocrop.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * The platform GestureDetector that also reports ACTION_UP to the listener's onUp, so a view can
 * finish a drag wherever the finger lifts.
 */
public class GestureDetector2 extends GestureDetector {

    private final com.nordetix.nocrop.gesture.OnGestureListener listener;

    public GestureDetector2(Context context, com.nordetix.nocrop.gesture.OnGestureListener listener) {
        super(context, listener);
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            handled |= listener.onUp(event);
        }
        return handled;
    }
}
