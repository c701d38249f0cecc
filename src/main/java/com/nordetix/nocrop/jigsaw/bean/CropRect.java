/*
 * Converts fractional left, top, right, bottom bounds into a pixel Rect for a given bitmap size,
 * and keeps the index of the cell those bounds belong to.
 */
package com.nordetix.nocrop.jigsaw.bean;

import android.graphics.Rect;

import com.nordetix.nocrop.bean.Size;

public class CropRect {
	private Rect rect;
	private int index;
	
	public Rect getRect() {
		return rect;
	}

	public int getIndex() {
		return index;
	}

	public CropRect(Size bitmapSize,float[] data,int index) {
		int width = bitmapSize.getWidth();
		int height = bitmapSize.getHeight();
		rect = new Rect(Math.round(data[0] * width),Math.round(data[1] * height),
				        Math.round(width * data[2]),Math.round(height * data[3]));
		this.index = index;
	}
}
