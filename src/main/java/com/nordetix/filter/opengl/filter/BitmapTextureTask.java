/*
 * Loads one bitmap, passing the owner's currentTexture as the existing id, and stores the returned
 * id back as currentTexture, which is bound on texture unit 2.
 */
package com.nordetix.filter.opengl.filter;

import android.graphics.Bitmap;

import com.nordetix.filter.opengl.utils.TextureUtils;

class BitmapTextureTask implements Runnable {

	final FrameAnimationFilter owner;
	private final Bitmap bitmap;

	BitmapTextureTask(FrameAnimationFilter owner, Bitmap bitmap) {
		this.owner = owner;
		this.bitmap = bitmap;
	}

	@Override
	public void run() {
		Bitmap bitmap = this.bitmap;
		owner.currentTexture = TextureUtils.loadTexture(bitmap, owner.currentTexture);
	}

}
