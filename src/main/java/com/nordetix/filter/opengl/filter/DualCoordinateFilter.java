/*
 * Adds two more texture-coordinate attributes and a fixed set of shader uniforms on top of
 * MultiTextureFilter. The constructor copies the standard coordinates into a direct buffer.
 * onInited resolves attribute and uniform locations after the base class resolves its own.
 * onPreDrawArray first lets the base bind its textures, then points both extra attributes at the
 * same buffer and writes constant uniform values.
 */
package com.nordetix.filter.opengl.filter;

import android.opengl.GLES20;

import com.nordetix.filter.opengl.utils.CoordinateData;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Arrays;

public class DualCoordinateFilter extends MultiTextureFilter {
	private int inputTextureCoordinate2Location;
	private int inputTextureCoordinate3Location;
	/**
	 * A private copy, so the buffer never shares its array with CoordinateData.
	 */
	private final float[] coordinates;
	private FloatBuffer vertexBuffer;
	private int intensityLocation;
	private int editModeLocation;
	private int debugLocation;
	private int flipHorizontalLocation;
	private int flipVerticalLocation;
	private int styleLocation;

	public DualCoordinateFilter(String vertexShaderSource,
			String fragShaderSource) {
		super(vertexShaderSource, fragShaderSource);
		coordinates=Arrays.copyOf(CoordinateData.TEXTURE_COORDINATES, CoordinateData.TEXTURE_COORDINATES.length);
		initBuffer();
	}

	private void initBuffer() {
		// Each float takes 4 bytes. GL reads client arrays in native byte order, so the buffer
		// must use it.
		vertexBuffer = ByteBuffer.allocateDirect(coordinates.length * 4)
				.order(ByteOrder.nativeOrder()).asFloatBuffer();
		// Rewinding to 0 makes glVertexAttribPointer start reading at the first coordinate.
		vertexBuffer.put(coordinates).position(0);
	}

	@Override
	public void onInited() {
		super.onInited();
		inputTextureCoordinate2Location=GLES20.glGetAttribLocation(getProgram(), "inputTextureCoordinate2");
		inputTextureCoordinate3Location=GLES20.glGetAttribLocation(getProgram(), "inputTextureCoordinate3");
		editModeLocation=GLES20.glGetUniformLocation(getProgram(), "intensityEditMode");
		intensityLocation=GLES20.glGetUniformLocation(getProgram(),  "intensity");
		flipHorizontalLocation=GLES20.glGetUniformLocation(getProgram(),  "flipHorizontally");
		flipVerticalLocation=GLES20.glGetUniformLocation(getProgram(),  "flipVertically");
		styleLocation=GLES20.glGetUniformLocation(getProgram(),  "style");
		debugLocation=GLES20.glGetUniformLocation(getProgram(),  "debug");
	}

	@Override
	public void onPreDrawArray() {
		super.onPreDrawArray();
		// Both attributes read the same buffer as two floats per vertex. A stride of 0 means the
		// floats are tightly packed.
		GLES20.glVertexAttribPointer(inputTextureCoordinate2Location, 2,
				GLES20.GL_FLOAT, false, 0, vertexBuffer);
		GLES20.glVertexAttribPointer(inputTextureCoordinate3Location, 2,
				GLES20.GL_FLOAT, false, 0, vertexBuffer);
		GLES20.glEnableVertexAttribArray(inputTextureCoordinate2Location);
		GLES20.glEnableVertexAttribArray(inputTextureCoordinate3Location);
		
		
		// Fixed values on every draw: intensity 0.9, style 3, and debug, flips and edit mode all
		// 0. A uniform the shader lacks has location -1, and GL silently ignores writes to it.
		GLES20.glUniform1f(intensityLocation, 0.9f);
		GLES20.glUniform1i(debugLocation, 0);
		GLES20.glUniform1i(flipHorizontalLocation, 0);
		GLES20.glUniform1i(flipVerticalLocation, 0);
		GLES20.glUniform1i(styleLocation, 3);
		GLES20.glUniform1i(editModeLocation, 0);
	}
	
	
}
