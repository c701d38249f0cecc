/*
 * Detects a two-finger rotation and reports it to a RotateGestureListener in begin, rotate and end
 * steps. A second finger going down records the start event and asks the listener whether to
 * begin. After that, each move whose pressure stays above 0.67 of the start pressure asks the
 * listener to rotate. A lifted finger or a cancel ends the gesture and resets state.
 * getRotationDegrees gives the angle between the finger-to-finger vectors of the start and latest
 * events.
 */
package com.nordetix.rcfont.gesture;

import android.content.Context;
import android.view.MotionEvent;

public class RotateGestureDetector extends TwoPointerGestureDetector {
	private final RotateGestureListener listener;
	private boolean edgeRejected;

	public RotateGestureDetector(Context context, RotateGestureListener listener) {
		super(context);
		
		this.listener = listener;
	}

	@Override
	protected void onTouchStart(int action, MotionEvent event) {
		switch (action) {
			case MotionEvent.ACTION_POINTER_DOWN: {
				reset();
				
				startEvent = MotionEvent.obtain(event);
				timeDelta = 0;
				
				updateCurrent(event);

				// A rejected gesture gets another chance to begin on each later move, for as long
				// as it is not in progress.
				edgeRejected = checkBounds(event);
				if (!edgeRejected) {
					// The listener's answer decides whether later events go to onTouchProgress.
					inProgress = listener.onRotateBegin(this);
				}
				break;
			}
			
			case MotionEvent.ACTION_MOVE: {
				if (edgeRejected) {
					edgeRejected = checkBounds(event);
					if (!edgeRejected) {
						inProgress = listener.onRotateBegin(this);
					}
				}
				break;
			}
				
			case MotionEvent.ACTION_POINTER_UP: {
				if (edgeRejected) {
					break;
				}
				break;
			}
		}
	}

	@Override
	protected void onTouchProgress(int action, MotionEvent event) {
		switch (action) {
			case MotionEvent.ACTION_MOVE: {
				updateCurrent(event);
				
				// Moves at 0.67 of the start pressure or lower are skipped; for example, 0.5
				// against 1.0 gives a ratio of 0.5 and no onRotate call.
				final float pressure = currPressure / startPressure;
				if (pressure > 0.67F) {
					final boolean updatePrev = listener.onRotate(this);
					// When the listener returns true, the current event becomes the new start, so
					// the next angle is measured from here and not from the first touch.
					if (updatePrev) {
						startEvent.recycle();
						
						startEvent = MotionEvent.obtain(event);
					}
				}
				break;
			}
			
			case MotionEvent.ACTION_CANCEL: {
				if (!edgeRejected) {
					listener.onRotateEnd(this);
				}
				reset();
				break;
			}
			
			case MotionEvent.ACTION_POINTER_UP: {
				updateCurrent(event);
				
				if (!edgeRejected) {
					listener.onRotateEnd(this);
				}
				reset();
				break;
			}
		}
	}

	@Override
	protected void reset() {
		super.reset();
		
		edgeRejected = false;
	}

	
	public float getRotationDegrees() {
		
		double currRad = Math.atan2(currVectorY, currVectorX);
		double startRad = Math.atan2(startVectorY, startVectorX);
		// Screen y grows downward, so a clockwise turn is negative: a start vector pointing right
		// (0) and a current vector pointing down (90) give -90.
		return (float) ((startRad - currRad) * 180.0 /Math.PI);
	}
}
