package com.nordetix.filter.opengl.filter;

import android.opengl.GLES20;

/**
 * Darkens towards the corners. Intensity 1 leaves the image as it is (the dark ring starts past
 * the corners); lower values pull the ring in, 0 being the strongest.
 */
public class VignetteFilter extends AbstractGlFilter {

	private static final String FRAGMENT_SHADER = ""
			+ "precision highp float;\n"
			+ "varying vec2 textureCoordinate;\n"
			+ "uniform sampler2D inputImageTexture;\n"
			+ "uniform float vignetteStart;\n"
			+ "uniform float vignetteEnd;\n"
			+ "void main()\n"
			+ "{\n"
			+ "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
			+ "    float d = distance(textureCoordinate, vec2(0.5, 0.5));\n"
			+ "    float percent = smoothstep(vignetteStart, vignetteEnd, d);\n"
			+ "    gl_FragColor = vec4(mix(color.rgb, vec3(0.0), percent), color.a);\n"
			+ "}";

	private int startLocation;
	private int endLocation;
	private float intensity = 1f;

	public VignetteFilter() {
		super(NO_FILTER_VERTEX_SHADER, FRAGMENT_SHADER);
	}

	@Override
	public void onInited() {
		startLocation = GLES20.glGetUniformLocation(getProgram(), "vignetteStart");
		endLocation = GLES20.glGetUniformLocation(getProgram(), "vignetteEnd");
	}

	@Override
	public void onPreDrawArray() {
		// The corners are 0.707 from the centre, so a start of 0.8 (intensity 1) darkens nothing.
		float start = 0.3f + 0.5f * intensity;
		GLES20.glUniform1f(startLocation, start);
		GLES20.glUniform1f(endLocation, start + 0.45f);
	}

	@Override
	public void setSpecIntensity(float intensity) {
		this.intensity = intensity;
	}
}
