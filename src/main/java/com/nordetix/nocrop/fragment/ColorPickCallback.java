/*
 * Implemented by the activity hosting ColorPickFragment; each call carries the fragment's request
 * code.
 */
package com.nordetix.nocrop.fragment;

public interface ColorPickCallback {

	/**
	 * 确认当前的选色
	 */
	void onColorPicked(int requestCode, int color);

	/**
	 * 结束选色
	 */
	void onColorPickClosed(int requestCode);

}
