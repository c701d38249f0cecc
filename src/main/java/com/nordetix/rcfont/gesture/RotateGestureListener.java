/*
 * Receives rotation begin, rotate and end steps from RotateGestureDetector.
 */
package com.nordetix.rcfont.gesture;

public interface RotateGestureListener {
	boolean onRotateBegin(RotateGestureDetector detector);
	boolean onRotate(RotateGestureDetector detector);
	void onRotateEnd(RotateGestureDetector detector);
}
