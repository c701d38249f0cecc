package com.nordetix.photopiplib.layer;

import android.view.MotionEvent;

/**
 * A layer the user moves by touch; CanvasView hands it every touch event before drawing it.
 */
public interface TouchableLayer {
	void onTouch(MotionEvent event);
}
