/*
 * Adds two vec4 colour uniforms to MultiTextureFilter, uColorGB (cyan by default) and uColorRed
 * (red by default). Setters convert Android ARGB ints into the arrays, and each draw sends them
 * after the base class binds its textures.
 */
package com.nordetix.filter.opengl.filter;

import android.graphics.Color;
import android.opengl.GLES20;

public class TwoColorFilter extends MultiTextureFilter {
	private float[] colorGB={0, 1, 1, 1};
	private int colorGBLocation;
	private float[] colorRed={1, 0, 0, 1};
	private int colorRedLocation;
	public TwoColorFilter(String vertexShaderSource, String fragShaderSource) {
		super(vertexShaderSource, fragShaderSource);
	}

	@Override
	public void onInited() {
		super.onInited();
		colorGBLocation=GLES20.glGetUniformLocation(getProgram(), "uColorGB");
		colorRedLocation=GLES20.glGetUniformLocation(getProgram(), "uColorRed");
	}

	@Override
	public void onPreDrawArray() {
		super.onPreDrawArray();
		GLES20.glUniform4fv(colorGBLocation,1, colorGB, 0);
		GLES20.glUniform4fv(colorRedLocation, 1, colorRed, 0);
	}

	public void setColorGB(int colorGB) {
		writeColor(colorGB, this.colorGB);
	}

	/**
	 * Each channel is divided by 255, so 0xFF804000 becomes (0.502, 0.251, 0, 1). The stored alpha
	 * is always 1, whatever the input alpha is.
	 */
	private void writeColor(int sColor,float[] color) {
		int r = Color.red(sColor);
        int g = Color.green(sColor);
        int b= Color.blue(sColor);
        int alpha=Color.alpha(sColor);
        float sr=r / 255.0f;
        float sg=g / 255.0f;
        float sb=b / 255.0f;
        color[0]=sr;
        color[1]=sg;
        color[2]=sb;
        color[3]=1;
	}

	public void setColorRed(int colorRed) {
		writeColor(colorRed, this.colorRed);
	}

}
