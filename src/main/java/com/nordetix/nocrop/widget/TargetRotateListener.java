/*
 * Rotates the TouchParentLayout's touched target during a rotate gesture. onRotateBegin seeds
 * lastRotation with the wrapper view's current rotation. Each onRotate normalizes lastRotation
 * minus the detector's angle through the parent and sets the view rotation to the parent's
 * adjusted value. It then stores the normalized, unadjusted angle as lastRotation. Both steps act
 * only when checkRotationTarget accepts the touched target.
 */
package com.nordetix.nocrop.widget;

import android.util.Log;
import android.view.View;

import com.nordetix.nocrop.gesture.RotateDetector;
import com.nordetix.nocrop.gesture.RotationGestureListener;
import com.nordetix.nocrop.manager.WatermarkWrapper;

class TargetRotateListener extends RotationGestureListener {

	private float lastRotation;
	
	final TouchParentLayout parentLayout;
	
	TargetRotateListener(TouchParentLayout parentLayout) {
		this.parentLayout = parentLayout;
	}
	
	@Override
	public boolean onRotate(RotateDetector detector) {
            WatermarkWrapper touchedWrapper = parentLayout.getTouchedTarget();
            if (parentLayout.checkRotationTarget(touchedWrapper)) {
	            View wrapperView = touchedWrapper.getWrapperView();
	            
	            float dAngle = lastRotation - detector.getAngle();
	            float scaledAngle = parentLayout.normalizeAngle(dAngle);
	            wrapperView.setRotation(parentLayout.adjustRotation(scaledAngle));
	            
	            lastRotation = scaledAngle;
	            Log.e("rotation", lastRotation + "........ is current rotation angel");
            }
        
		return true;
	}
	
	@Override
	public void onRotateEnd(RotateDetector detector) {
		super.onRotateEnd(detector);
		
	}
	
	@Override
	public boolean onRotateBegin(RotateDetector detector) {
	    WatermarkWrapper touchedWrapper = parentLayout.getTouchedTarget();
        if (parentLayout.checkRotationTarget(touchedWrapper)) {
            View wrapperView = touchedWrapper.getWrapperView();
            lastRotation = wrapperView.getRotation();
        }
		return super.onRotateBegin(detector);
	}
};
