/*
 * Pairs an image file path with its CropRect; addImage and ImageLoadThread read both to build a
 * FreeImage.
 */
package com.nordetix.nocrop.jigsaw.widget;

import com.nordetix.nocrop.jigsaw.bean.CropRect;

public class ImageItem {
	private CropRect info;
	private String path;

	public ImageItem(String path, CropRect info) {
		this.path = path;
		this.info = info;
	}

	public String getPath() {
		return path;
	}

	public CropRect getInfo() {
		return info;

	}
}
