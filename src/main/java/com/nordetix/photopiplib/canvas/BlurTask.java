/*
 * Redraws every layer onto the view's shared canvas on a worker thread, giving each blur layer the
 * new radius before it draws. It then posts message 2, which makes CanvasHandler copy the canvas
 * bitmap for display, and message 1, which is forwarded to the activity handler. Message 1 is also
 * posted after an exception.
 */
package com.nordetix.photopiplib.canvas;

import com.nordetix.photopiplib.layer.BlurLayer;
import com.nordetix.photopiplib.layer.Layer;
import com.nordetix.photopiplib.layer.LayerTypes;
import com.nordetix.photopiplib.prefs.PreferenceHelper;

class BlurTask implements Runnable {
	final CanvasView view;
	final int radius;

	BlurTask(CanvasView view, int radius) {
		this.view = view;
		this.radius = radius;
	}

	@Override
	public void run() {
		try {
			// Holds the canvas as onTouchEvent and the copy for display do, so none of them sees
			// a half-drawn frame.
			synchronized (view.canvas) {
				for (int i = 0; i < view.layers.size(); i++) {
					Layer l = view.layers.get(i);
					// Both the type check and the instanceof are needed before the cast; a layer
					// that reports BLUR but is not a BlurLayer is drawn with its radius unchanged.
					if (LayerTypes.BLUR.equals(l.getType())&&l instanceof BlurLayer)
							
						((BlurLayer) l).setBlurRadius(radius);
					l.draw(view.canvas);
				}
			}
			PreferenceHelper.saveBoolean(view.context, "hassave", false);
			view.uiHandler.sendEmptyMessage(2);
			view.uiHandler.sendEmptyMessage(1);
		} catch (Exception e) {
			e.printStackTrace();
			view.uiHandler.sendEmptyMessage(1);
		}
	}

}
