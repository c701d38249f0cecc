/*
 * Runs a bilateral smoothing shader pair that is loaded by name from the app's raw resources, and
 * feeds it three uniforms on every draw. onInited caches the uniform locations, and onPreDrawArray
 * writes to those locations, so onInited has to run against the linked program first.
 * setSpecIntensity stores the value that the next draw sends as the distance normalization factor.
 */
package com.nordetix.filter.opengl.filter;

import android.content.Context;
import android.opengl.GLES20;
import android.util.Log;

import com.nordetix.filter.opengl.utils.TextureUtils;

import java.io.IOException;

public class BilateralFilter extends AbstractGlFilter {

	private int texelWidthOffsetLocation;
	private int texelHeightOffsetLocation;
	private int distanceNormLocation;
	private float specIntensity;
	private int textureWidth;
	private int textureHeight;

	/**
	 * Both shader resources are resolved with getIdentifier inside the calling app's package, and
	 * an IOException from reading either one propagates out of the constructor.
	 */
	public BilateralFilter(Context context) throws IOException {
		super(TextureUtils.readShaderFromRaw(
				context,
				context.getResources().getIdentifier(
						"com_nordetix_filter_vertex_shader_bilateral", "raw",
						context.getPackageName())),
				TextureUtils.readShaderFromRaw(
						context,
						context.getResources()
								.getIdentifier(
										"com_nordetix_filter_fragment_shader_bilateral",
										"raw", context.getPackageName())));
	}

	@Override
	public void onPreDrawArray() {
		// The step is a fixed constant that does not depend on the texture size, and the height
		// step is zero, so by default the shader samples horizontally.
		float wo = 0.004595588235294118f;
		float ho = 0;
		// Math.abs lets negative angles match too: a rotation of -270 becomes 270, so the step
		// moves to the height offset.
		float rotation = Math.abs(getRotation());
		// sample along the other axis when the image is rotated by a quarter turn
		if (rotation == 90 || rotation == 270) {
			wo = 0;
			ho = 0.004595588235294118f;
		}
		GLES20.glUniform1f(this.texelHeightOffsetLocation, ho);
		GLES20.glUniform1f(this.texelWidthOffsetLocation, wo);
		// specIntensity keeps its field default of 0 until setSpecIntensity is first called.
		GLES20.glUniform1f(this.distanceNormLocation, this.specIntensity);
	}

	@Override
	public void onInited() {
		this.texelWidthOffsetLocation = GLES20.glGetUniformLocation(
				getProgram(), "texelWidthOffset");
		this.texelHeightOffsetLocation = GLES20.glGetUniformLocation(
				getProgram(), "texelHeightOffset");
		this.distanceNormLocation = GLES20.glGetUniformLocation(getProgram(),
				"distanceNormalizationFactor");
	}

	@Override
	public void onTextureSizeChange(int width, int height) {
		super.onTextureSizeChange(width, height);
		this.textureWidth = width;
		this.textureHeight = height;
	}

	@Override
	public void setSpecIntensity(float specIntensity) {
		super.setSpecIntensity(specIntensity);
		// The value is cached here so that every later onPreDrawArray uploads it.
		this.specIntensity = specIntensity;
		Log.e("OPGL2.0_TAG", "spec intensity is " + specIntensity);
	}

}
