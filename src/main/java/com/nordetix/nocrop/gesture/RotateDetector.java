package com.nordetix.nocrop.gesture;

import android.content.Context;

import com.nordetix.rcfont.gesture.RotateGestureDetector;
import com.nordetix.rcfont.gesture.RotateGestureListener;

/**
 * The two-finger rotation detector of rcfont under the names the collage views use: the angle is
 * the change in degrees since the last rebased event.
 */
public class RotateDetector extends RotateGestureDetector {

    public RotateDetector(Context context, final RotateListener listener) {
        super(context, new RotateGestureListener() {
            @Override
            public boolean onRotateBegin(RotateGestureDetector detector) {
                return listener.onRotateBegin((RotateDetector) detector);
            }

            @Override
            public boolean onRotate(RotateGestureDetector detector) {
                return listener.onRotate((RotateDetector) detector);
            }

            @Override
            public void onRotateEnd(RotateGestureDetector detector) {
                listener.onRotateEnd((RotateDetector) detector);
            }
        });
    }

    public float getRotation() {
        return getRotationDegrees();
    }

    public float getAngle() {
        return getRotationDegrees();
    }
}
