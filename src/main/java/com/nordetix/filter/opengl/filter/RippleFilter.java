/*
 * Draws a radial ripple with a built-in shader pair. Each fragment samples the texture shifted
 * along its direction from the centre by cos(12·distance − 4·time)·0.03. The size from
 * onTextureSizeChange becomes the resolution that normalises gl_FragCoord. Time is fixed, so the
 * ripple is the same on every frame.
 */
package com.nordetix.filter.opengl.filter;

import android.opengl.GLES20;

public class RippleFilter extends AbstractGlFilter {

	public RippleFilter() {
		super("attribute vec4 position;\n" +
				"attribute vec4 inputTextureCoordinate;\n" +
				" \n" +
				"varying vec2 textureCoordinate;\n" +
				"uniform mat4 uMVPMatrix;\n" +
				"uniform mat4 uSTMatrix;\n" +
				" \n" +
				"void main()\n" +
				"{\n" +
				"    gl_Position = uMVPMatrix* position;\n" +
				"    textureCoordinate =(uSTMatrix*inputTextureCoordinate).xy;\n" +
				"}", "precision lowp float;\n" +
				"uniform float time;\n" +
				"uniform vec2 resolution;\n" +
				"uniform sampler2D inputImageTexture;\n" +
				"\n" +
				"void main(void) {\n" +
				"\tvec2 cPos = -1.0 + 2.0 * gl_FragCoord.xy / resolution.xy;\n" +
				"\tfloat cLength = length(cPos);\n" +
				"\n" +
				"vec2 uv = gl_FragCoord.xy/resolution.xy+(cPos/cLength)*cos(cLength*12.0-time*4.0)*0.03;\n" +
				"vec3 col = texture2D(inputImageTexture,uv).xyz;\n" +
				"gl_FragColor = vec4(col,1.0);\n" +
				"}\n");
	}
	private int timeLocation;
	private int resolutionLocation;

	private int width;
	private int height;
	@Override
	public void onTextureSizeChange(int width, int height) {
		super.onTextureSizeChange(width, height);
		this.width=width;
		this.height=height;
	}
	@Override
	public void onPreDrawArray() {
		// With time fixed at 20, the phase is always cos(12·distance − 80).
		GLES20.glUniform1f(timeLocation, 20f);
		// This uses the last size passed to onTextureSizeChange. Both values are 0 until that
		// method is called.
		GLES20.glUniform2f(resolutionLocation, width, height);
	}

	@Override
	public void onInited() {
		timeLocation=GLES20.glGetUniformLocation(getProgram(), "time");
		resolutionLocation=GLES20.glGetUniformLocation(getProgram(), "resolution");
	}

}
