/*
 * Loads the particle filter's colorBitmap into this filter's textureId, passing the current id,
 * and then drops the bitmap reference.
 */
package com.nordetix.filter.opengl.filter;

import com.nordetix.filter.opengl.utils.TextureUtils;

class TextureLoadTask2 implements Runnable {

	final TextureTransformFilter owner;

	TextureLoadTask2(TextureTransformFilter owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.textureId = TextureUtils.loadTexture(owner.owner.colorBitmap, owner.textureId);
		owner.owner.colorBitmap = null;
	}

}
