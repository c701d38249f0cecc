/*
 * Replaces the owner's textureIds with a new array sized to the bitmaps and loads each bitmap into
 * it in order. FrameAnimationFilter then cycles through these ids as animation frames.
 */
package com.nordetix.filter.opengl.filter;

import android.graphics.Bitmap;

import com.nordetix.filter.opengl.utils.TextureUtils;

class BitmapArrayUploadTask implements Runnable {

	final FrameAnimationFilter owner;
	private final Bitmap[] bitmaps;

	BitmapArrayUploadTask(FrameAnimationFilter surfaceDragTextureFilter, Bitmap[] bitmaps) {
		this.owner = surfaceDragTextureFilter;
		this.bitmaps = bitmaps;
	}

	@Override
	public void run() {
		owner.textureIds = new int[bitmaps.length];
		for (int i = 0; i < owner.textureIds.length; i++) {
			owner.textureIds[i] = TextureUtils.loadTexture(bitmaps[i], -1);
		}
	}

}
