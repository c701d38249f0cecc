package com.nordetix.photopiplib.layer;

/**
 * The values Layer.getType returns.
 */
public class LayerTypes {
	public static final String BLUR = "blur";
}
