package com.nordetix.photopiplib.layer;

import android.graphics.Canvas;

/**
 * One picture drawn into the PIP canvas, in list order.
 */
public abstract class Layer {

	public abstract String getType();

	public abstract void draw(Canvas canvas);

	/**
	 * Frees the layer's bitmaps; the layer is not drawn again.
	 */
	public void release() {
	}
}
