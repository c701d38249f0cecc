/*
 * Default listener that accepts every rotation start and never moves the start event, so angles
 * are measured from the gesture's beginning.
 */
package com.nordetix.rcfont.gesture;

public class SimpleRotateGestureListener implements RotateGestureListener {

	@Override
	public boolean onRotateBegin(RotateGestureDetector detector) {
		return true;
	}

	@Override
	public boolean onRotate(RotateGestureDetector detector) {
		return false;
	}

	@Override
	public void onRotateEnd(RotateGestureDetector detector) {
		// Ignored
	}
}
