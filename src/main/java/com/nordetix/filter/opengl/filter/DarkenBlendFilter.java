package com.nordetix.filter.opengl.filter;

/**
 * Keeps the darker of the two colours.
 */
public class DarkenBlendFilter extends BlendFilter {

	private static final long serialVersionUID = 1L;

	@Override
	protected String getFragmentShader() {
		return blendShader("gl_FragColor = vec4(min(base.rgb, blend.rgb), base.a);");
	}
}
