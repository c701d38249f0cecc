/*
 * Draws with a second input texture on unit 2 that has its own coordinate attribute; the texture
 * is either one bitmap or a sequence of frames switched on a timer. Bitmaps are uploaded by tasks
 * handed to addTaskRunOnDraw, not inside the setters. cropRect, mirroring and deviceOrientation
 * all go through updateBuffer, which rewrites texCoordBuffer from CoordinateData. With swap
 * enabled, onDraw exchanges the passed texture and currentTexture for the duration of one draw.
 * destroy queues a task that deletes the loaded textures.
 */
package com.nordetix.filter.opengl.filter;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.opengl.GLES20;

import com.nordetix.filter.opengl.utils.CoordinateData;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class FrameAnimationFilter extends AbstractGlFilter {

	private int textureUniform2;
	private int textureCoordAttrib2;
	private int deviceOrientation;
	private int viewWidth;
	private int viewHeight;
	private float bitmapWidth;
	private float bitmapHeight;
	/**
	 * Normalized texture-space bounds that start as the whole image; updateCrop and
	 * setMirrorVertical overwrite them.
	 */
	RectF cropRect = new RectF(0, 0, 1, 1);
	private FloatBuffer texCoordBuffer;
	int[] textureIds;
	/**
	 * The interval is compared with differences of System.currentTimeMillis values, so it is in
	 * milliseconds; with its default of 0 the frame advances on every draw.
	 */
	private long frameInterval;
	private long lastFrameTime;
	private int frameIndex;
	private boolean boundsDirty = false;
	/**
	 * A value of -1 means no second texture has been loaded; onDraw checks for it before swapping.
	 */
	int currentTexture = -1;
	private boolean cropEnabled = false;
	private boolean swapEnabled = false;

	public FrameAnimationFilter(String fragmentShader) {
		super("attribute vec4 position;\n" + "attribute vec4 inputTextureCoordinate;\n"
				+ "attribute vec4 inputTextureCoordinate2;\n" + " \n"
				+ "varying vec2 textureCoordinate;\n" + "varying vec2 textureCoordinate2;\n" + " \n"
				+ "void main()\n" + "{\n" + "    gl_Position = position;\n"
				+ "    textureCoordinate = inputTextureCoordinate.xy;\n"
				+ "    textureCoordinate2 = inputTextureCoordinate2.xy;\n" + "}", fragmentShader);
		// deviceOrientation still holds its default of 0 here, so the first coordinates are for
		// orientation 0 over the full image.
		float textureCoord[] = CoordinateData.getTextureCoordinates(deviceOrientation, cropRect);

		// Four bytes per float, allocated as a direct buffer in native order because GL reads the
		// data from native memory.
		ByteBuffer tmpBuffer = ByteBuffer.allocateDirect(textureCoord.length * 4);
		tmpBuffer.order(ByteOrder.nativeOrder());
		this.texCoordBuffer = tmpBuffer.asFloatBuffer();
		this.texCoordBuffer.put(textureCoord);
		((Buffer) this.texCoordBuffer).position(0);
	}

	@SuppressLint("NewApi")
	@Override
	public void onPreDrawArray() {
		long time = System.currentTimeMillis();
		if (textureIds != null) {
			// Example: with an interval of 100, a last switch at 1000 and a current time of 1100,
			// the frame changes. lastFrameTime starts at 0, so the first draw after the frames
			// arrive switches at once.
			if (time - lastFrameTime >= frameInterval) {
				// The post-increment reads the current index and then advances it, so three frames
				// play 0, 1, 2, 0 and so on.
				currentTexture = textureIds[frameIndex++];
				if (frameIndex >= textureIds.length) {
					this.frameIndex = 0;
				}
				lastFrameTime = time;
			}
		}
		GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, currentTexture);
		GLES20.glUniform1i(textureUniform2, 2);
		// Two floats per vertex, so the stride is 8 bytes.
		GLES20.glVertexAttribPointer(this.textureCoordAttrib2, 2, GLES20.GL_FLOAT, false, 8, texCoordBuffer);
		GLES20.glEnableVertexAttribArray(textureCoordAttrib2);
	}

	@SuppressLint("NewApi")
	@Override
	public void onInited() {
		this.textureCoordAttrib2 = GLES20.glGetAttribLocation(getProgram(), "inputTextureCoordinate2");
		this.textureUniform2 = GLES20.glGetUniformLocation(getProgram(), "inputImageTexture2");
	}

	public void setBitmap(Bitmap bitmap) {
		// The size is recorded right away so updateCrop can use it, while the GL upload waits for
		// the queued task.
		this.bitmapWidth = bitmap.getWidth();
		this.bitmapHeight = bitmap.getHeight();
		addTaskRunOnDraw(new BitmapTextureTask(this, bitmap));
	}

	@Override
	public void destroy() {
		super.destroy();
		addTaskRunAfterDraw(new TextureReleaseTask(this));
	}

	public void setFrames(Bitmap[] bitmaps, long interval) {
		addTaskRunOnDraw(new BitmapArrayUploadTask(this, bitmaps));
		// The interval takes effect at once, but textureIds stays null until the queued upload
		// runs; until then currentTexture is bound unchanged.
		this.frameInterval = interval;
	}

	// crops the bitmap so that it fills the view while keeping its aspect ratio
	private void updateCrop() {
		// Example: a 1000x500 view and a 500x500 bitmap give scale = max(2, 1) = 2, marginW = 0
		// and marginH = (1000 - 500) / 1000 / 2 = 0.25. The crop becomes (0, 0.25, 1, 0.75), which
		// keeps the middle half vertically.
		float scale = Math.max(viewWidth / bitmapWidth, viewHeight / bitmapHeight);
		float marginW = (bitmapWidth * scale - viewWidth) / (bitmapWidth * scale) / 2.0f;
		float marginH = (bitmapHeight * scale - viewHeight) / (scale * bitmapHeight) / 2.0f;
		cropRect.set(marginW, marginH, 1 - marginW, 1 - marginH);
		updateBuffer();
	}

	@Override
	public void onTextureSizeChange(int width, int height) {
		super.onTextureSizeChange(width, height);
		this.viewWidth = width;
		this.viewHeight = height;
		// The crop is recalculated only here, so turning cropping on takes effect at the next size
		// change.
		if (cropEnabled) {
			updateCrop();
		}
	}

	@Override
	public void setMirrorVertical(boolean mirror) {
		super.setMirrorVertical(mirror);
		// Setting top and bottom to exactly 1/0 or 0/1 replaces any vertical margins that
		// updateCrop computed earlier.
		if (mirror) {
			this.cropRect.top = 1.0f;
			this.cropRect.bottom = 0.0f;
		} else {
			this.cropRect.top = 0f;
			this.cropRect.bottom = 1.0f;
		}
		updateBuffer();
	}

	@Override
	public void setDeviceOrientation(int deviceOrientation) {
		super.setDeviceOrientation(deviceOrientation);
		this.deviceOrientation = deviceOrientation;
		updateBuffer();
	}

	private void updateBuffer() {
		float textureCoord[] = CoordinateData.getTextureCoordinates(deviceOrientation, cropRect);
		((Buffer) texCoordBuffer).clear();
		this.texCoordBuffer.put(textureCoord);
		((Buffer) this.texCoordBuffer).position(0);
	}

	public void setCurrentTexture(int i) {
		this.currentTexture = i;
	}

	public void setCropEnabled(boolean b) {
		this.cropEnabled = b;
	}

	public void setSwapEnabled(boolean b) {
		this.swapEnabled = b;
	}
	
	@Override
	public void onDraw(int textureId){
		super.onDraw(textureId);
	}
	@Override
	public void onDraw(int textureId, FloatBuffer vertexBuffer, FloatBuffer textureBuffer) {
		// Example: passed id 5 and stored id 7. super.onDraw gets 7 while currentTexture holds 5,
		// and afterwards currentTexture goes back to 7.
		boolean swap = this.swapEnabled && this.currentTexture != -1;
		// draw with the stored texture and keep the passed one as the second input, then swap back
		if (swap) {
			int previous = this.currentTexture;
			this.currentTexture = textureId;
			textureId = previous;
		}
		super.onDraw(textureId, vertexBuffer, textureBuffer);
		if (swap) {
			// textureId now holds the stored id that was swapped out, so this restores it.
			this.currentTexture =  textureId;
		}
	}
}
