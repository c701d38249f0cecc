/*
 * Stores seven image adjustments as fractions and maps each one to an integer in its own range.
 * Each getter computes min + (int)((max - min) * fraction), truncating toward zero. The setters
 * store values as given. reset restores the defaults, equals compares all seven fractions exactly,
 * and the class is Serializable with serialVersionUID 1.
 */
package com.nordetix.nocrop.bean;

import java.io.Serializable;

public class ImageAdjust implements Serializable {
	/**
	 * Ids for the seven adjustments; nothing inside this class refers to them.
	 */
	public static final int BRIGHTNESS = 0;
	public static final int CONTRAST = 1;
	public static final int SATURATION = 2;
	public static final int TEMPERATURE = 3;
	public static final int SHARPEN = 4;
	public static final int BLUR = 5;
	public static final int VIGNETTE = 6;
	/**
	 *  亮度初始值、最大值、最小值
	 */
	public static final int BRIGHTNESS_DEFAULT = 100;
	public static final int BRIGHTNESS_MAX = 160;
	public static final int BRIGHTNESS_MIN = 40;
	
	/**
	 *  对比度最大值、最小值
	 */
	public static final int CONTRAST_DEFAULT = 100;
	public static final int CONTRAST_MAX = 150;
	public static final int CONTRAST_MIN = 50;
	
	/**
	 *  饱和度最大值、最小值
	 */
	public static final int SATURATION_DEFAULT = 100;
	public static final int SATURATION_MAX = 200;
	public static final int SATURATION_MIN = 0;
	
	/**
	 *  色温最大值、最小值
	 */
	public static final int TEMPERATURE_DEFAULT = 100;
	public static final int TEMPERATURE_MAX = 200;
	public static final int TEMPERATURE_MIN = 0;
	
	/**
	 *  清晰度最大值、最小值
	 */
	public static final int SHARPEN_DEFAULT = 0;
	public static final int SHARPEN_MAX = 100;
	public static final int SHARPEN_MIN = 0;
	
	/**
	 *  模糊最小值、最大值
	 */
	public static final int BLUR_MIN = 0;
	public static final int BLUR_MAX = 50;
	public static final int BLUR_DEFAULT = 0;
	
	
	/**
	 *  虚化最大值、最小值
	 */
	public static final int VIGNETTE_MAX = 100;
	public static final int VIGNETTE_MIN = 0;
	public static final int VIGNETTE_DEFAULT = 0;
	
	
	/**
	 * These fractions produce the integer defaults through the getters. Brightness 0.5 of 40..160
	 * gives 40 + 60 = 100. Contrast 0.5 of 50..150 gives 100. Saturation and temperature 0.5 of
	 * 0..200 give 100. Sharpen, blur and vignette at 0 give 0.
	 */
	public static final float BRIGHTNESS_PERCENT_DEFAULT = 0.5f;
	public static final float CONTRAST_PERCENT_DEFAULT = 0.5f;
	public static final float SATURATION_PERCENT_DEFAULT = 0.5f;
	public static final float TEMPERATURE_PERCENT_DEFAULT = 0.5f;
	public static final float SHARPEN_PERCENT_DEFAULT = 0f;
	public static final float BLUR_PERCENT_DEFAULT = 0f;
	public static final float VIGNETTE_PERCENT_DEFAULT = 0f;

	private static final long serialVersionUID = 1L;
	/**
	 * The initial values match the *_PERCENT_DEFAULT constants, so a new instance equals one that
	 * was just reset.
	 */
	private float saturationPercent = 0.5f;
	private float brightnessPercent = 0.5f;
	private float contrastPercent = 0.5f;
	private float temperaturePercent = 0.5f;
	private float sharpenPercent = 0f;
	private float blurPercent = 0f;
	private float vigenttePercent = 0f;

	/**
	 * Uses exact float == on each of the seven fractions. Any object that is not an ImageAdjust,
	 * including null, gives false. Equal instances also give equal integer outputs from every
	 * getter.
	 */
	public boolean equals(Object o) {
		boolean isSame = false;
		if (o instanceof ImageAdjust) {
			ImageAdjust couple = (ImageAdjust) o;
			if (couple.getBrightnessPercent() == brightnessPercent
					&& couple.getBlurPercent() == blurPercent
					&& couple.getContrastPercent() == contrastPercent
					&& couple.getSaturationPercent() == saturationPercent
					&& couple.getSharpenPercent() == sharpenPercent
					&& couple.getTemperaturePercent() == temperaturePercent
					&& couple.getVigenttePercent() == vigenttePercent) {
				isSame = true;
			}
		}

		return isSame;
	}

	/**
	 * Sets all seven fractions back to their *_PERCENT_DEFAULT values.
	 */
	public void reset() {
		brightnessPercent = BRIGHTNESS_PERCENT_DEFAULT;
		saturationPercent = SATURATION_PERCENT_DEFAULT;
		contrastPercent = CONTRAST_PERCENT_DEFAULT;
		temperaturePercent = TEMPERATURE_PERCENT_DEFAULT;
		blurPercent = BLUR_PERCENT_DEFAULT;
		sharpenPercent = SHARPEN_PERCENT_DEFAULT;
		vigenttePercent = VIGNETTE_PERCENT_DEFAULT;
		
	}

	public float getSaturationPercent() {
		return saturationPercent;
	}

	public void setSaturationPercent(float saturationPercent) {
		this.saturationPercent = saturationPercent;
	}

	public float getBrightnessPercent() {
		return brightnessPercent;
	}

	public void setBrightnessPercent(float brightnessPercent) {
		this.brightnessPercent = brightnessPercent;
	}

	public float getContrastPercent() {
		return contrastPercent;
	}

	public void setContrastPercent(float contrastPercent) {
		this.contrastPercent = contrastPercent;
	}

	public float getTemperaturePercent() {
		return temperaturePercent;
	}

	public void setTemperaturePercent(float temperaturePercent) {
		this.temperaturePercent = temperaturePercent;
	}
	
	public float getVigenttePercent() {
		return vigenttePercent;
	}

	public void setVigenttePercent(float vigenttePercent) {
		this.vigenttePercent = vigenttePercent;
	}

	public float getSharpenPercent() {
		return sharpenPercent;
	}

	public void setSharpenPercent(float sharpenPercent) {
		this.sharpenPercent = sharpenPercent;
	}

	public float getBlurPercent() {
		return blurPercent;
	}

	public void setBlurPercent(float blurPercent) {
		this.blurPercent = blurPercent;
	}

	/**
	 * For example, fraction 0.25 gives (int)(120 * 0.25) = 30 plus 40, which is 70. Fraction 0
	 * gives 40 and fraction 1 gives 160.
	 */
	public int getBrightness() {
		return (int) ((BRIGHTNESS_MAX - BRIGHTNESS_MIN) * brightnessPercent) + BRIGHTNESS_MIN;
	}

	/**
	 * The range is 0..100, so the result is the fraction times 100, truncated; 0.333 gives 33.
	 */
	public int getSharpen() {
		return (int) ((SHARPEN_MAX - SHARPEN_MIN) * sharpenPercent) + SHARPEN_MIN;
	}

	public int getSaturation() {
		return (int) ((SATURATION_MAX - SATURATION_MIN) * saturationPercent) + SATURATION_MIN;
	}

	/**
	 * The range is 0..50, so 0.5 gives 25 and 0.03 gives (int)1.5, which is 1.
	 */
	public int getBlur() {
		return (int) ((BLUR_MAX - BLUR_MIN) * blurPercent) + BLUR_MIN;
	}

	/**
	 * The range is 0..200, so the default fraction 0.5 lands at 100, the middle.
	 */
	public int getTemperature() {
		return (int) ((TEMPERATURE_MAX - TEMPERATURE_MIN) * temperaturePercent) + TEMPERATURE_MIN;
	}

	public int getContrast() {
		return (int) ((CONTRAST_MAX - CONTRAST_MIN) * contrastPercent) + CONTRAST_MIN;
	}
	
	public int getVignette() {
		return (int) ((VIGNETTE_MAX - VIGNETTE_MIN) * vigenttePercent) + VIGNETTE_MIN;
	}
}
