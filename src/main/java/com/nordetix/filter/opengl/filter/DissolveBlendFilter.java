package com.nordetix.filter.opengl.filter;

/**
 * Takes each pixel at random from one or the other.
 */
public class DissolveBlendFilter extends BlendFilter {

	private static final long serialVersionUID = 1L;

	@Override
	protected String getFragmentShader() {
		return blendShader("gl_FragColor = fract(sin(dot(textureCoordinate, vec2(12.9898, 78.233))) * 43758.5453) < 0.5 ? blend : base;");
	}
}
