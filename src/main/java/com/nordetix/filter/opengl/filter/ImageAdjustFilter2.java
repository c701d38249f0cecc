/*
 * An adjustment filter with a built-in vertex shader and a fragment shader loaded from a raw
 * resource. The vertex shader transforms positions by uMVPMatrix and texture coordinates by
 * uSTMatrix. Four intensity fields can be changed through setters at any time. Their current
 * values are written to uniforms on each onPreDrawArray, using locations that onInited resolves.
 */
package com.nordetix.filter.opengl.filter;

import android.content.Context;
import android.opengl.GLES20;

import com.nordetix.filter.opengl.FilterResources;
import com.nordetix.filter.opengl.utils.TextureUtils;

import java.io.IOException;

public class ImageAdjustFilter2 extends AbstractGlFilter {
	/**
	 * The defaults are 0, 1, 0 and 0 for intensities 2 through 5.
	 */
	private float intensity2=0;
	private int spec2Location;
	private float intensity3=1;
	private int spec3Location;
	private float intensity4=0;
	private int spec4Location;
	private float intensity5=0;
	private int spec5Location;
	public ImageAdjustFilter2(Context context, FilterResources filterResources)
			throws IOException {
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
				"}", loadShaderSource(context, filterResources));
	}
	
	/**
	 * The method is static because it runs inside the super(...) argument, before the instance
	 * exists. The resource is found by name, and getIdentifier returns 0 when no such raw resource
	 * exists.
	 */
	private static String loadShaderSource(Context context, FilterResources filterResources) throws IOException{
		int id=context.getResources().getIdentifier("com_nordetix_filter_fragment_shader_image_adjust", "raw", context.getPackageName());
		// With no FilterResources or no ShaderReader, the raw text is read directly. Otherwise the
		// opened resource stream goes to the custom reader.
		if(filterResources == null || filterResources.getShaderReader() == null){
			return TextureUtils.readRawText(context, id);
		}else{
			return filterResources.getShaderReader().readShader(context, context.getResources().openRawResource(id));
		}
	}
	@Override
	public void onPreDrawArray() {
		// Only these four uniforms are set here. Setter calls take effect on the next draw.
		GLES20.glUniform1f(spec2Location, intensity2);
		GLES20.glUniform1f(spec3Location, intensity3);
		GLES20.glUniform1f(spec4Location, intensity4);
		GLES20.glUniform1f(spec5Location, intensity5);
	}

	@Override
	public void onInited() {
		// These locations are valid only after the program exists, so onInited must run before the
		// first draw.
		spec2Location=GLES20.glGetUniformLocation(getProgram(), "specIntensity2");
		spec3Location=GLES20.glGetUniformLocation(getProgram(), "specIntensity3");
		spec4Location=GLES20.glGetUniformLocation(getProgram(), "specIntensity4");
		spec5Location=GLES20.glGetUniformLocation(getProgram(), "specIntensity5");
	}
	
	public void setIntensity2(float intensity2){
		this.intensity2=intensity2;
	}
	
	public void setIntensity3(float intensity3){
		this.intensity3=intensity3;
	}
	public void setIntensity4(float intensity4){
		this.intensity4=intensity4;
	}
	public void setIntensity5(float intensity5){
		this.intensity5=intensity5;
	}
}
