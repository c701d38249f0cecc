// Stand-in for the GPU behind android.opengl.GLUtils (see ShadowGLES20): a bitmap uploaded to
// the bound texture is kept as that texture's pixels.
package com.nordetix.testgl;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GLUtils.class)
public class ShadowGLUtils {

	@Implementation
	protected static void texImage2D(int target, int level, Bitmap bitmap, int border) {
		ShadowGLES20.setBoundTexture(bitmap);
	}

	@Implementation
	protected static void texSubImage2D(int target, int level, int xoffset, int yoffset, Bitmap bitmap) {
		ShadowGLES20.setBoundTexture(bitmap);
	}
}
