/*
 * Deletes the frame textures when a non-empty frame array exists; otherwise it deletes the single
 * currentTexture.
 */
package com.nordetix.filter.opengl.filter;

import com.nordetix.filter.opengl.utils.TextureUtils;

class TextureReleaseTask implements Runnable {

	final FrameAnimationFilter owner;

	TextureReleaseTask(FrameAnimationFilter surfaceDragTextureFilter) {
		this.owner = surfaceDragTextureFilter;
	}

	@Override
	public void run() {
		if (owner.textureIds != null && owner.textureIds.length > 0) {
			TextureUtils.deleteTextures(owner.textureIds);
		} else {
			TextureUtils.deleteTexture(owner.currentTexture);
		}

	}

}
