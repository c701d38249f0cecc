/*
 * Runs on the thread whose Looper it was built on, which is the thread that constructs CanvasView.
 * It turns the view's message codes into work: 0 and 1 go on to the handler given to setAcHandler,
 * and 2 refreshes the displayed copy.
 */
package com.nordetix.photopiplib.canvas;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

class CanvasHandler extends Handler {
	final CanvasView view;

	CanvasHandler(CanvasView view) {
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				if (view.acHandler != null)
					view.acHandler.sendEmptyMessage(0);
				break;
			case 1:
				if (view.acHandler != null)
					view.acHandler.sendEmptyMessage(1);
				break;
			case 2:
				// After release the base bitmap is null, so a message 2 that arrives late is
				// dropped.
				if (view.baseBitmap == null)
					break;
				synchronized (view.canvas) {
					view.displayBitmap = view.baseBitmap.copy(Bitmap.Config.ARGB_8888, true);
				}
				view.invalidate();
				break;
			default:
				break;
			}
	};
}
