/*
 * Callback that receives a finished filter bitmap and whether light filtering applied.
 */
package com.nordetix.nocrop.jigsaw.activity;

import android.graphics.Bitmap;

public interface FilterResultListener {
	public void onFilterComplete(Bitmap filterResult, boolean isLight);
}
