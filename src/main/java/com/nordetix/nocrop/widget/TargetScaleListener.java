/*
 * Scales the TouchParentLayout's touched target during a pinch. Each onScale multiplies the
 * wrapper view's current scaleX by the detector's incremental factor and passes the product to
 * setTargetScale. Nothing happens without a touched target.
 */
package com.nordetix.nocrop.widget;

import android.annotation.SuppressLint;
import android.view.ScaleGestureDetector;

import com.nordetix.nocrop.manager.WatermarkWrapper;

@SuppressLint("NewApi")
class TargetScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    final TouchParentLayout parentLayout;
    
    TargetScaleListener(TouchParentLayout parentLayout) {
        this.parentLayout = parentLayout;
        
    }
    
    @SuppressLint("NewApi")
    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        WatermarkWrapper targetWrapper = parentLayout.getTouchedTarget();
        if (null != targetWrapper) {
            float scaleFactor = detector.getScaleFactor();
            float currentScale = targetWrapper.getWrapperView().getScaleX();
            // e.g. scaleX 1.5 with factor 1.1 gives 1.65; only scaleX is read as the current
            // scale.
            float scaledScale = currentScale * scaleFactor;
            
            parentLayout.setTargetScale(scaledScale);
        }   
        return true;
    }
    
    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return super.onScaleBegin(detector);
    }
    
    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        super.onScaleEnd(detector);
    }
}
