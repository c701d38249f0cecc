/*
 * Holds two files for one shared image, one with a watermark and one without, chosen by a boolean
 * flag. getImage and setImage send true to the watermarked field and false to the other. Fields
 * that were never set, or were cleared by reset, read as null.
 */
package com.nordetix.nocrop.bean;

import java.io.File;
import java.io.Serializable;

public class ImageShare implements Serializable {
	private static final long serialVersionUID = 1L;
	private File watermarked;
	private File noWatermarked;

	public File getNoWatermarked() {
		return noWatermarked;
	}

	public void setNoWatermarked(File imagePath) {
		this.noWatermarked = imagePath;
	}

	public File getWatermarkedPath() {
		return watermarked;
	}

	public void setWatermarked(File watermarked) {
		this.watermarked = watermarked;
	}

	public File getImage(boolean isWatermarked) {
		return isWatermarked ? watermarked : noWatermarked;
	}

	public void setImage(File file, boolean isWatermarked) {
		if (isWatermarked) {
			setWatermarked(file);
		} else {
			setNoWatermarked(file);
		}
	}

	public void reset() {
		noWatermarked = null;
		watermarked = null;
	}
}
