/*
 * Turns gestures into edits of the TouchParentLayout's touched target. onDown starts a rotation
 * when a target is touched and the layout is rotating. onScroll either translates the target or
 * forwards the move to onRotate. onDoubleTap reports the target to targetTapListener only in
 * touchMode 1. Every boolean callback returns true, marking the event consumed.
 */
package com.nordetix.nocrop.widget;

import android.annotation.SuppressLint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.nordetix.nocrop.manager.WatermarkWrapper;

class TargetGestureListener extends GestureDetector.SimpleOnGestureListener {

	final TouchParentLayout parentLayout;
	
	TargetGestureListener(TouchParentLayout parentLayout) {
	    this.parentLayout = parentLayout;
	}
	
	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		return true;
	}
	
	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return true;
	}
	
	@Override
	public boolean onDoubleTap(MotionEvent e) {
		WatermarkWrapper touchedWrapper = parentLayout.getTouchedTarget();
		if (parentLayout.touchMode == 1 && null != touchedWrapper && null != parentLayout.targetTapListener) {
			parentLayout.targetTapListener.onTargetDoubleTap(touchedWrapper);
		}
		if (parentLayout.touchMode == 3 && null != touchedWrapper) {
		}
		return true;
	}
	
	@Override
	public void onLongPress(MotionEvent e) {
	}
	
	@SuppressLint("NewApi")
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		WatermarkWrapper targetWrapper = parentLayout.getTouchedTarget();
		if (null != targetWrapper) {
			if (parentLayout.isMoving()) {
				float zoom = parentLayout.getScaleX();
				View wrapperView = targetWrapper.getWrapperView();
				float translateX = wrapperView.getTranslationX();
				float translateY = wrapperView.getTranslationY();
				// Dividing by scaleX converts screen pixels to unscaled layout units, e.g. a 10 px
				// left drag (distanceX 10) at scale 2 lowers translationX by 5.
				parentLayout.setTargetTranslation(translateX- distanceX/zoom, translateY - distanceY/zoom);
   		     } else if (parentLayout.isRotating()){
				parentLayout.onRotate(e2);
			}
		}
		return true;
	}
	
    @Override
    public boolean onDown(MotionEvent e) {
        WatermarkWrapper touchedTarget = parentLayout.getTouchedTarget();
        if (touchedTarget != null && parentLayout.isRotating())
            parentLayout.onStartRotate(e);
        return true;
    }
}
