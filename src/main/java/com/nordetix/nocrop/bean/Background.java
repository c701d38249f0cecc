/*
 * Holds one background choice: a preview image given by path or resource id, the full background
 * given by path or resource id, and an optional ready-made Drawable. All five values are set once
 * in the constructor and are only read back.
 */
package com.nordetix.nocrop.bean;

import android.graphics.drawable.Drawable;

public class Background {
	
	private String previewPath,resPath;
	private int previewResId,resId;
	private Drawable background;
	
	public Background(String previewPath, int previewResId, String resPath,
			int resId, Drawable background) {
		super();
		this.previewPath = previewPath;
		this.previewResId = previewResId;
		this.resPath = resPath;
		this.resId = resId;
		this.background = background;
	}

	public Drawable getBackground() {
		return background;
	}

	public String getPreviewPath() {
		return previewPath;
	}

	public int getPreviewResId() {
		return previewResId;
	}

	public String getResPath() {
		return resPath;
	}

	public int getResId() {
		return resId;
	}
	
	

}
