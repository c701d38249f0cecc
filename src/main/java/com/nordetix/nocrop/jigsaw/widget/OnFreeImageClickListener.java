/*
 * Receives the tapped image's path, bitmap and raw screen coordinates.
 */
package com.nordetix.nocrop.jigsaw.widget;

import android.graphics.Bitmap;

public interface OnFreeImageClickListener {
	void onFreeImageClick(String path, Bitmap bitmap, float clickX, float clickY);
}
