/*
 * Keeps a current model matrix that translate and rotate change in place, a view matrix set by
 * setCamera and a projection set by setProjectFrustum, and multiplies them on request. initStack
 * must run first, since currentMatrix is null until then; it also resets the camera and projection
 * to identity.
 */
package com.nordetix.filter.opengl.utils;

import android.opengl.Matrix;

/**
 * Model matrix stack with a camera and a frustum; getFinalMatrix gives projection x view x model.
 */
public class MatrixHelper {

	private final float[] projectMatrix = new float[16];
	private final float[] viewMatrix = new float[16];
	private float[] currentMatrix;
	/**
	 * There are ten saved slots, so pushes may nest at most ten deep. Each pop must follow a push,
	 * since the top index starts at -1.
	 */
	private final float[][] stack = new float[10][16];
	private int stackTop = -1;

	public void initStack() {
		currentMatrix = new float[16];
		Matrix.setIdentityM(currentMatrix, 0);
		Matrix.setIdentityM(viewMatrix, 0);
		Matrix.setIdentityM(projectMatrix, 0);
	}

	public void pushMatrix() {
		stackTop++;
		System.arraycopy(currentMatrix, 0, stack[stackTop], 0, 16);
	}

	public void popMatrix() {
		System.arraycopy(stack[stackTop], 0, currentMatrix, 0, 16);
		stackTop--;
	}

	public void translate(float x, float y, float z) {
		Matrix.translateM(currentMatrix, 0, x, y, z);
	}

	public void rotate(float angle, float x, float y, float z) {
		Matrix.rotateM(currentMatrix, 0, angle, x, y, z);
	}

	public void setCamera(float eyeX, float eyeY, float eyeZ, float centerX, float centerY, float centerZ,
			float upX, float upY, float upZ) {
		Matrix.setLookAtM(viewMatrix, 0, eyeX, eyeY, eyeZ, centerX, centerY, centerZ, upX, upY, upZ);
	}

	public void setProjectFrustum(float left, float right, float bottom, float top, float near, float far) {
		Matrix.frustumM(projectMatrix, 0, left, right, bottom, top, near, far);
	}

	public float[] getFinalMatrix() {
		float[] viewModel = new float[16];
		// The model is applied first, then the view, then the projection, giving P x V x M. Each
		// call returns a new array.
		Matrix.multiplyMM(viewModel, 0, viewMatrix, 0, currentMatrix, 0);
		float[] result = new float[16];
		Matrix.multiplyMM(result, 0, projectMatrix, 0, viewModel, 0);
		return result;
	}
}
