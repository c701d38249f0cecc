/*
 * Callback interface for adjustment changes, which carry a type and values, and for filter
 * changes, in addition to the color picking callbacks it extends.
 */
package com.nordetix.nocrop.fragment;

import com.nordetix.filter.opengl.Filter;
import com.nordetix.nocrop.bean.ImageAdjust;
import com.nordetix.nocrop.callback.ColorPickingCallback;

public interface ImageAdjustListener extends ColorPickingCallback {

	public void onAdjustChanged(int adjustType, ImageAdjust adjust);
	public void onFilterChanged(ImageAdjust adjust, Filter f);
}
