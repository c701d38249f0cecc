package com.nordetix.filter.opengl.filter;

/**
 * Shows the source as it is (the blend list's original).
 */
public class NormalBlendFilter extends BlendFilter {

	private static final long serialVersionUID = 1L;

	@Override
	protected String getFragmentShader() {
		return blendShader("gl_FragColor = base;");
	}
}
