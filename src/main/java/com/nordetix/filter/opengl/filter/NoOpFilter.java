/*
 * Draws with the given shaders and sets no extra uniforms or textures.
 */
package com.nordetix.filter.opengl.filter;

public class NoOpFilter extends AbstractGlFilter {

	public NoOpFilter(String vertexShaderSource, String fragShaderSource) {
		super(vertexShaderSource, fragShaderSource);
	}

	@Override
	public void onPreDrawArray() {
	}

	@Override
	public void onInited() {
	}

}
