package com.nordetix.photopiplib;

/**
 * Sizes shared by the PIP canvas.
 */
public class AppSizes {
	/**
	 * The side of the square canvas bitmap, in pixels.
	 */
	public static int canvasSize = 1080;
}
