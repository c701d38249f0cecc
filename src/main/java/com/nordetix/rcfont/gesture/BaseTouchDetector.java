/*
 * Base for touch gesture detectors. It routes each event to onTouchStart until a subclass sets
 * inProgress, then to onTouchProgress. It keeps pooled copies of the gesture's start event and
 * latest event, recycles them in reset, and derives from them the time between the two and each
 * one's pressure at its action pointer.
 */
package com.nordetix.rcfont.gesture;

import android.content.Context;
import android.view.MotionEvent;

public abstract class BaseTouchDetector {
	protected final Context context;

	protected MotionEvent startEvent;
	protected MotionEvent currentEvent;
	protected boolean inProgress;
	protected float startPressure;
	protected float currPressure;
	protected long timeDelta;
	
	public BaseTouchDetector(Context context) {
		this.context = context;
	}

	public boolean onTouchEvent(MotionEvent event) {
		// Masking with 0xff keeps the action code and drops the pointer index bits, so
		// ACTION_POINTER_DOWN matches for any finger.
		final int action = event.getAction() & 0xff;
		
		if (!inProgress) {
			onTouchStart(action, event);
		} else {
			onTouchProgress(action, event);
		}

		// The event is always reported as consumed.
		return true;
	}
	
	/**
	 * startEvent must already be set; it is read without a null check.
	 */
	protected void updateCurrent(MotionEvent event) {
		final MotionEvent prev = startEvent;
		
		if (currentEvent != null) {
			// The old copy is recycled before a new one is obtained, so at most one current copy
			// is held.
			currentEvent.recycle();
			currentEvent = null;
		}
		currentEvent = MotionEvent.obtain(event);

		timeDelta = event.getEventTime() - prev.getEventTime();
		
		final int index = event.getActionIndex();
		currPressure = event.getPressure(index);
		
		final int prevIndex = prev.getActionIndex();
		startPressure = prev.getPressure(prevIndex);
	}
	
	protected abstract void onTouchStart(int action, MotionEvent event);
	protected abstract void onTouchProgress(int action, MotionEvent event);

	protected void reset() {
		if (startEvent != null) {
			startEvent.recycle();
			startEvent = null;
		}
		if (currentEvent != null) {
			currentEvent.recycle();
			currentEvent = null;
		}
		inProgress = false;
	}
}
