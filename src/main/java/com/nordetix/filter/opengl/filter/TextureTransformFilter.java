/*
 * Draws each quad through a model matrix built from the stored translation and rotation, with its
 * own textureId bound on unit 2 as a second input. onInited queues TextureLoadTask2 to fill that
 * texture from the particle filter's colorBitmap. onViewChange sets up the camera and a
 * perspective frustum. Each onDraw pushes the matrix stack, applies the transform, draws and pops
 * the stack again.
 */
package com.nordetix.filter.opengl.filter;

import android.opengl.GLES20;

import com.nordetix.filter.opengl.utils.MatrixHelper;

import java.nio.FloatBuffer;

class TextureTransformFilter extends NoOpFilter {

	private int textureUniform;
	final ParticleAnimationFilter owner;
	int textureId = -1;
	private MatrixHelper matrixHelper = new MatrixHelper();
	private float translateX;
	private float translateY;
	private float translateZ;
	private float rotation;
	
	public TextureTransformFilter(ParticleAnimationFilter owner, String vertexShader, String fragmentShader) {
		super(vertexShader, fragmentShader);
		this.owner = owner;
		this.matrixHelper.initStack();
	}

	@Override
	public void onViewChange(int viewWidth, int viewHeight) {
		super.onViewChange(viewWidth, viewHeight);
		// Example: a 1080x1920 view gives a ratio of 0.5625. With the camera at z = 1 and the near
		// plane at 1, the z = 0 plane spans x from -0.5625 to 0.5625.
		float ratio = (float) viewWidth / viewHeight;
		this.matrixHelper.setCamera(0, 0, 1.0f, 0, 0, 0, 0f, 1.0f, 0.0f);
		this.matrixHelper.setProjectFrustum(-ratio, ratio, -1.0f, 1.0f, 1.0f, 4.0f);
	}
	@Override
	public void onInited() {
		super.onInited();
		this.textureUniform = GLES20.glGetUniformLocation(getProgram(), "inputImageTexture2");
		// The texture load is queued after the uniform lookup, so textureId stays -1 until that
		// task runs.
		this.addTaskRunOnDraw(new TextureLoadTask2(this));
	}
	
	@Override
	public void onPreDrawArray() {
		super.onPreDrawArray();
		GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
		GLES20.glUniform1i(textureUniform, 2);
	}

	@Override
	public void setTranslate(float x, float y, float z) {
		this.translateX = x;
		this.translateY = y;
		this.translateZ = z;
	}
	@Override
	public void setRoatation(float degree){
		super.setRoatation(degree);
		this.rotation = degree;
	}

	@Override
	public void onDraw(int textureId, FloatBuffer vertexBuffer,
			FloatBuffer textureBuffer) {
		// Pushing before the transform and popping after the draw stops one particle's translate
		// and rotate from adding to the next one's.
		this.matrixHelper.pushMatrix();
		this.matrixHelper.translate(this.translateX, this.translateY, 0);
		this.matrixHelper.rotate(this.rotation, 0f, 0f, 1.0f);
		this.setTransformMatrix(this.matrixHelper.getFinalMatrix());
		super.onDraw(textureId, vertexBuffer, textureBuffer);
		this.matrixHelper.popMatrix();
	}
	
}
