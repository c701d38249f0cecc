package com.nordetix.filter.opengl.filter;

/**
 * Keeps the lighter of the two colours.
 */
public class LightenBlendFilter extends BlendFilter {

	private static final long serialVersionUID = 1L;

	@Override
	protected String getFragmentShader() {
		return blendShader("gl_FragColor = vec4(max(base.rgb, blend.rgb), base.a);");
	}
}
