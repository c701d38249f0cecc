/*
 * Passes each touch to the watermark manager, then consumes the event only while the activity's
 * layout is locked. Otherwise the view handles the touch itself.
 */
package com.nordetix.nocrop.activity;

import android.view.MotionEvent;
import android.view.View;

class CustomActivityTouchListener implements android.view.View.OnTouchListener {
    final CustomActivity activity;

    CustomActivityTouchListener(CustomActivity customactivity) {
        activity = customactivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        activity.watermarkManager.onTouched();
        return activity.layoutLocked;
    }
}
