/*
 * Queues a filter, a bitmap, an offset and an intensity from any thread, and applies them on the
 * GL thread at the start of each onDrawFrame. It then draws the bitmap's texture through the
 * filter into a viewport that fits the bitmap inside the view. Every method locks the renderer, so
 * the GL thread never sees half a change. The filter and bitmap wait in pending fields until a
 * frame uses them. onSurfaceCreated queues both again, because a new context lacks the old
 * filter's objects and the texture.
 */
package com.nordetix.filter.opengl.render;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import com.nordetix.filter.opengl.filter.Filter2;
import com.nordetix.filter.opengl.model.Vertex;
import com.nordetix.filter.opengl.utils.TextureUtils;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws one bitmap through a render filter, fitted into the view and shifted sideways by the
 * offset. The setters may be called from any thread; GL work waits for the next frame.
 */
@SuppressLint("WrongCall")
public class FilterRenderer implements GLSurfaceView.Renderer {

	private static final float[] QUAD = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
	private static final float[] FLIPPED_TEXTURE = {0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f};

	private Filter2 renderFilter;
	private Filter2 pendingFilter;
	private Bitmap pendingBitmap;
	private Bitmap bitmap;
	private int texture = -1;
	private int bitmapWidth, bitmapHeight;
	private int viewWidth, viewHeight;
	private int offset;
	private float intensity = 1f;
	private boolean intensityChanged;
	private boolean releasePending;

	/**
	 * The screen shows texture row 0 at the top, so the filter gets a quad mapping flipped on y.
	 */
	public synchronized void setRenderFilter(Filter2 filter) {
		// The mapping is added here on the caller's thread; init and the size callbacks wait for
		// the next frame.
		filter.addVertextAndTextureCoordinate(new Vertex(QUAD, FLIPPED_TEXTURE));
		pendingFilter = filter;
	}

	public synchronized void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
		pendingBitmap = bitmap;
	}

	public synchronized void setOffset(int offset) {
		this.offset = offset;
	}

	public synchronized void setIntensity(float intensity) {
		this.intensity = intensity;
		intensityChanged = true;
	}

	/**
	 * The filter and texture are freed on the next frame.
	 */
	public synchronized void release() {
		releasePending = true;
	}

	@Override
	public synchronized void onSurfaceCreated(GL10 gl, EGLConfig config) {
		// A new surface has a new context: objects of the old one are gone.
		if (renderFilter != null && pendingFilter == null) {
			pendingFilter = renderFilter;
		}
		renderFilter = null;
		texture = -1;
		// On the next frame the bitmap is uploaded again into a new texture.
		pendingBitmap = bitmap;
	}

	@Override
	public synchronized void onSurfaceChanged(GL10 gl, int width, int height) {
		viewWidth = width;
		viewHeight = height;
		if (renderFilter != null) {
			renderFilter.onViewChange(width, height);
		}
	}

	@Override
	public synchronized void onDrawFrame(GL10 gl) {
		if (releasePending) {
			releasePending = false;
			if (renderFilter != null) {
				renderFilter.destroy();
				renderFilter = null;
			}
			if (texture != -1) {
				TextureUtils.deleteTexture(texture);
				texture = -1;
			}
			bitmap = pendingBitmap;
		}
		// The filter swap comes before the bitmap upload. So a new filter is first sized with the
		// previous bitmap's size here, and sized again at the upload below when a bitmap is also
		// pending. The same filter queued twice is initialised again without being destroyed
		// first.
		if (pendingFilter != null) {
			if (renderFilter != null && renderFilter != pendingFilter) {
				renderFilter.destroy();
			}
			renderFilter = pendingFilter;
			pendingFilter = null;
			renderFilter.init();
			renderFilter.onViewChange(viewWidth, viewHeight);
			renderFilter.onTextureSizeChange(bitmapWidth, bitmapHeight);
		}
		if (pendingBitmap != null) {
			if (texture != -1) {
				TextureUtils.deleteTexture(texture);
			}
			bitmapWidth = pendingBitmap.getWidth();
			bitmapHeight = pendingBitmap.getHeight();
			texture = TextureUtils.loadTexture(pendingBitmap, -1);
			pendingBitmap = null;
			if (renderFilter != null) {
				renderFilter.onTextureSizeChange(bitmapWidth, bitmapHeight);
			}
		}
		if (intensityChanged && renderFilter != null) {
			renderFilter.setSpecIntensity(intensity);
			intensityChanged = false;
		}
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
		GLES20.glViewport(0, 0, viewWidth, viewHeight);
		GLES20.glClearColor(0, 0, 0, 0);
		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
		// Frames stay cleared until there is a filter, a texture and a bitmap size that is not
		// empty.
		if (renderFilter == null || texture == -1 || bitmapWidth == 0 || bitmapHeight == 0) {
			return;
		}
		// The smaller factor wins, so the whole bitmap shows, centred. For example, a 1080x1920
		// view and a 2000x1000 bitmap give scale 0.54 and a 1080x540 viewport at y 690, with x
		// equal to 0 plus offset.
		float scale = Math.min((float) viewWidth / bitmapWidth, (float) viewHeight / bitmapHeight);
		int width = Math.round(bitmapWidth * scale);
		int height = Math.round(bitmapHeight * scale);
		GLES20.glViewport((viewWidth - width) / 2 + offset, (viewHeight - height) / 2, width, height);
		renderFilter.onDraw(texture);
	}
}
