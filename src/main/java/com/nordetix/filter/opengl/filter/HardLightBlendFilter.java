package com.nordetix.filter.opengl.filter;

/**
 * Hard light: multiplies where the blend is dark, screens where it is light.
 */
public class HardLightBlendFilter extends BlendFilter {

	private static final long serialVersionUID = 1L;

	@Override
	protected String getFragmentShader() {
		return blendShader("gl_FragColor = vec4(mix(2.0 * base.rgb * blend.rgb, 1.0 - 2.0 * (1.0 - base.rgb) * (1.0 - blend.rgb), step(0.5, blend.rgb)), base.a);");
	}
}
