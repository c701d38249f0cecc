/*
 * Uploads each bitmap in the public bitmaps array as a texture, stores each id in the owner's
 * textureIds2 at the same index, and then hands the array to assignParticleTextures.
 */
package com.nordetix.filter.opengl.filter;

import android.graphics.Bitmap;

import com.nordetix.filter.opengl.utils.TextureUtils;

class BitmapArrayLoadTask implements Runnable {

	public Bitmap[] bitmaps;
	final ParticleAnimationFilter owner;

	BitmapArrayLoadTask(ParticleAnimationFilter owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		for (int i = 0; i < bitmaps.length; i++) {
			int t = TextureUtils.loadTexture(bitmaps[i], -1);
			owner.textureIds2[i] = t;
		}
		owner.assignParticleTextures(bitmaps);
	}

}
