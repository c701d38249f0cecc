/*
 * Sharpens by subtracting the four direct neighbours from a boosted centre texel; the weights (1 +
 * 4s for the centre, -s for each neighbour) sum to 1, so flat areas keep their colour while edges
 * gain contrast. The vertex shader works out the neighbour coordinates and both weights once per
 * vertex from the sharpness and the one-texel steps, and the fragment shader only samples and
 * combines. onTextureSizeChange sets the steps, setSpecIntensity the sharpness, and onPreDrawArray
 * loads both into the uniforms whose locations onInited looked up.
 */
package com.nordetix.filter.opengl.filter;

import android.opengl.GLES20;

/**
 * Unsharp pass: the centre texel weighted up against its four neighbours. Intensity 0 leaves the
 * image as it is; 1 gives the strongest sharpening (sharpness 4).
 */
public class SharpenFilter extends AbstractGlFilter {

	private static final String VERTEX_SHADER = ""
			+ "attribute vec4 position;\n"
			+ "attribute vec4 inputTextureCoordinate;\n"
			+ "uniform mat4 uMVPMatrix;\n"
			+ "uniform mat4 uSTMatrix;\n"
			+ "uniform float imageWidthFactor;\n"
			+ "uniform float imageHeightFactor;\n"
			+ "uniform float sharpness;\n"
			+ "varying vec2 textureCoordinate;\n"
			+ "varying vec2 leftTextureCoordinate;\n"
			+ "varying vec2 rightTextureCoordinate;\n"
			+ "varying vec2 topTextureCoordinate;\n"
			+ "varying vec2 bottomTextureCoordinate;\n"
			+ "varying float centerMultiplier;\n"
			+ "varying float edgeMultiplier;\n"
			+ "void main()\n"
			+ "{\n"
			+ "    gl_Position = uMVPMatrix * position;\n"
			+ "    vec2 coordinate = (uSTMatrix * inputTextureCoordinate).xy;\n"
			+ "    vec2 widthStep = vec2(imageWidthFactor, 0.0);\n"
			+ "    vec2 heightStep = vec2(0.0, imageHeightFactor);\n"
			+ "    textureCoordinate = coordinate;\n"
			+ "    leftTextureCoordinate = coordinate - widthStep;\n"
			+ "    rightTextureCoordinate = coordinate + widthStep;\n"
			+ "    topTextureCoordinate = coordinate + heightStep;\n"
			+ "    bottomTextureCoordinate = coordinate - heightStep;\n"
			+ "    centerMultiplier = 1.0 + 4.0 * sharpness;\n"
			+ "    edgeMultiplier = sharpness;\n"
			+ "}";

	private static final String FRAGMENT_SHADER = ""
			+ "precision highp float;\n"
			+ "varying vec2 textureCoordinate;\n"
			+ "varying vec2 leftTextureCoordinate;\n"
			+ "varying vec2 rightTextureCoordinate;\n"
			+ "varying vec2 topTextureCoordinate;\n"
			+ "varying vec2 bottomTextureCoordinate;\n"
			+ "varying float centerMultiplier;\n"
			+ "varying float edgeMultiplier;\n"
			+ "uniform sampler2D inputImageTexture;\n"
			+ "void main()\n"
			+ "{\n"
			+ "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
			+ "    vec3 edges = texture2D(inputImageTexture, leftTextureCoordinate).rgb\n"
			+ "        + texture2D(inputImageTexture, rightTextureCoordinate).rgb\n"
			+ "        + texture2D(inputImageTexture, topTextureCoordinate).rgb\n"
			+ "        + texture2D(inputImageTexture, bottomTextureCoordinate).rgb;\n"
			+ "    gl_FragColor = vec4(color.rgb * centerMultiplier - edges * edgeMultiplier, color.a);\n"
			+ "}";

	private int sharpnessLocation;
	private int widthFactorLocation;
	private int heightFactorLocation;
	private float sharpness;
	/**
	 * One texel in texture coordinates; until onTextureSizeChange sets them, a step of 1 reaches a
	 * whole texture away.
	 */
	private float widthFactor = 1f;
	private float heightFactor = 1f;

	public SharpenFilter() {
		super(VERTEX_SHADER, FRAGMENT_SHADER);
	}

	@Override
	public void onInited() {
		sharpnessLocation = GLES20.glGetUniformLocation(getProgram(), "sharpness");
		widthFactorLocation = GLES20.glGetUniformLocation(getProgram(), "imageWidthFactor");
		heightFactorLocation = GLES20.glGetUniformLocation(getProgram(), "imageHeightFactor");
	}

	@Override
	public void onPreDrawArray() {
		// Loaded on every draw, since sharpness and texture size can change between draws.
		GLES20.glUniform1f(sharpnessLocation, sharpness);
		GLES20.glUniform1f(widthFactorLocation, widthFactor);
		GLES20.glUniform1f(heightFactorLocation, heightFactor);
	}

	@Override
	public void onTextureSizeChange(int width, int height) {
		// A 400-pixel-wide texture gives 0.0025, the width of one texel.
		widthFactor = 1f / width;
		heightFactor = 1f / height;
	}

	@Override
	public void setSpecIntensity(float intensity) {
		// The intensity becomes a 0..100 integer, truncated so 0.999 gives 99, and is passed to
		// range with the bounds 0 and 4.
		sharpness = range((int) (intensity * 100), 0f, 4f);
	}
}
