package com.nordetix.photopiplib.layer;

/**
 * A layer drawn blurred by the given radius (type LayerTypes.BLUR).
 */
public abstract class BlurLayer extends Layer {

	public abstract void setBlurRadius(int radius);

	@Override
	public String getType() {
		return LayerTypes.BLUR;
	}
}
