/*
 * Adds two-finger geometry to the base detector. On each update it stores the vector from pointer
 * 0 to pointer 1 for both the start event and the latest event, and subclasses turn these into
 * angles. It also reads the device's scaled edge slop, which checkBounds uses to work out limits
 * inset from the screen edges.
 */
package com.nordetix.rcfont.gesture;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public abstract class TwoPointerGestureDetector extends BaseTouchDetector {
	/**
	 * Pointer 1 minus pointer 0 in event coordinates; for example, fingers at (100,200) and
	 * (300,200) give (200,0).
	 */
	protected float startVectorX, startVectorY;
	protected float currVectorX, currVectorY;

	private float anchorX, anchorY;
	private final float edgeSlop;
	private float maxX, maxY;

	public TwoPointerGestureDetector(Context context) {
		super(context);
		
		this.edgeSlop = ViewConfiguration.get(context).getScaledEdgeSlop();
	}
	
	@Override
	protected void updateCurrent(MotionEvent event) {
		super.updateCurrent(event);
		
		final MotionEvent prev = startEvent;
		
		anchorX = anchorY = -1;
		
		// With fewer than two pointers, getX(1) throws IllegalArgumentException, which is caught
		// and printed. If the start event lacks a second pointer, neither vector changes; if only
		// the current event lacks one, only the start vector is updated.
		try {
			
			final float px0 = prev.getX(0);
			final float py0 = prev.getY(0);
			final float px1 = prev.getX(1);
			final float py1 = prev.getY(1);
			final float dpx0 = px1 - px0;
			final float dpy0 = py1 - py0;
		
			startVectorX = dpx0;
			startVectorY = dpy0;

		
			final float cx0 = event.getX(0);
			final float cy0 = event.getY(0);
			final float cx1 = event.getX(1);
			final float cy1 = event.getY(1);
		
			final float cvx = cx1 - cx0;
			final float cvy = cy1 - cy0;
			
			currVectorX = cvx;
			currVectorY = cvy;
		}catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Adds the first pointer's local minus raw x to the indexed pointer's x. For example, local
	 * 50, raw 150 and pointer 80 give -20. An index at or past the pointer count gives 0.
	 */
	protected static float getAdjustedX(MotionEvent event, int index) {
		float x = event.getX() - event.getRawX();
		
		if (index < event.getPointerCount()) {
			x += event.getX(index);
		}
		else {
			
			x = 0;
		}

		return x;
	}

	
	/**
	 * Same calculation as getAdjustedX, on the y axis.
	 */
	protected static float getAdjustedY(MotionEvent event, int index) {
		float y = event.getY() - event.getRawY();
		
		if (index < event.getPointerCount()) {
			y += event.getY(index);
		}
		else {
			
			y = 0;
		}
		return y;
	}
	
	// The edge check is effectively disabled: the gesture is never rejected.
	protected boolean checkBounds(MotionEvent event) {
		final Resources res = context.getResources();
		final DisplayMetrics dm = res.getDisplayMetrics();
		
		// The limits are the screen size minus the slop: 1080 px wide with 24 px slop gives a maxX
		// of 1056.
		maxX = dm.widthPixels - edgeSlop;
		maxY = dm.heightPixels - edgeSlop;
		
		final float ex0 = edgeSlop;
		final float ex1 = maxX;
		final float ey1 = maxY;
		
		final float sx0 = event.getRawX();
		final float sy0 = event.getRawY();
		getAdjustedX(event, 1);
		getAdjustedY(event, 1);
		
		return false;
	}
}
