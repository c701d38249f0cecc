package com.nordetix.filter.opengl.filter;

/**
 * Screen: inverts, multiplies and inverts again, so it only lightens.
 */
public class ScreenBlendFilter extends BlendFilter {

	private static final long serialVersionUID = 1L;

	@Override
	protected String getFragmentShader() {
		return blendShader("gl_FragColor = vec4(1.0 - (1.0 - base.rgb) * (1.0 - blend.rgb), base.a);");
	}
}
