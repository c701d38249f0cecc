package com.nordetix.filter.opengl.utils;

import android.graphics.RectF;

/**
 * Texture coordinates that go with AbstractGlFilter's quad (bottom-left, bottom-right, top-left,
 * top-right). Texture row 0 is the bitmap's top row, so it sits at the quad's bottom and
 * glReadPixels, which starts at the bottom row, gives the bitmap back upright.
 */
public class CoordinateData {

	public static final float[] TEXTURE_COORDINATES = new float[]{
			0.0f, 0.0f,
			1.0f, 0.0f,
			0.0f, 1.0f,
			1.0f, 1.0f,
	};

	/**
	 * The crop's corners in quad order, turned by the device orientation in steps of 90 degrees:
	 * at 90 the quad's bottom-left takes the corner the bottom-right had at 0, and so on.
	 */
	public static float[] getTextureCoordinates(int orientation, RectF crop) {
		float[] corners = new float[]{
				crop.left, crop.top,
				crop.right, crop.top,
				crop.right, crop.bottom,
				crop.left, crop.bottom,
		};
		// quad order -> corner order above (clockwise from bottom-left)
		int[] quadToCorner = new int[]{0, 1, 3, 2};
		int steps = ((orientation / 90) % 4 + 4) % 4;
		float[] result = new float[8];
		for (int i = 0; i < 4; i++) {
			int corner = (quadToCorner[i] + steps) % 4;
			result[i * 2] = corners[corner * 2];
			result[i * 2 + 1] = corners[corner * 2 + 1];
		}
		return result;
	}
}
