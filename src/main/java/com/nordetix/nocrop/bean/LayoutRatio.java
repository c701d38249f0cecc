/*
 * Keeps an aspect ratio w:h and sizes it so the longer side equals the resolution width read from
 * ResultPrefs once, at construction.
 */
package com.nordetix.nocrop.bean;

import android.content.Context;

import com.nordetix.nocrop.prefs.ResultPrefs;

/*
 * 图层比率：较长的一边取 MAX_SIZE，另一边按比例计算。
 */
public class LayoutRatio {

	float ratioValue = 0;
	private int w, h;
	public int MAX_SIZE;

	public LayoutRatio(Context context, int w, int h) {
		MAX_SIZE = ResultPrefs.getResolution(context).getWidth();
		this.w = w;
		this.h = h;
		ratioValue = (float) w / h;
	}

	public float ratioValue() {
		return ratioValue;
	}

	public String getString() {
		return w + ":" + h;
	}

	public int getHeight() {
		return h;
	}

	public int getWidth() {
		return w;
	}

	/**
	 * For example, with MAX_SIZE 1080 a 3:4 ratio is 0.75, so the width is (int)(1080 * 0.75) =
	 * 810 and the height is 1080. A square ratio gives 1080 for both.
	 */
	public int getRealWidth() {
		return w >= h ? MAX_SIZE : (int) (MAX_SIZE * ratioValue());
	}

	/**
	 * The output width children are laid out at (see rcfont's LargeWatermarkLayout).
	 */
	public int getBaseWidth() {
		return getRealWidth();
	}

	public int getRealHeight() {
		return h >= w ? MAX_SIZE : (int) (MAX_SIZE / ratioValue());
	}

}
