/*
 * Turns a bitmap into a filtered copy by running a GLES 2.0 render filter on the calling thread.
 * filterBitmap sets up an EGL display, an ES2 RGBA8888 config, a context and a pbuffer the size of
 * the source, and makes them current. It then hands off to render, which builds the render filter
 * through the subclass's getOpenGLFilter, makes a texture from the source with TextureUtils, draws
 * once and reads the pixels back into a new ARGB_8888 bitmap. The lomo flag and the progress are
 * the state carried into the render filter; progress reaches it only while isFilterProgressAble is
 * true.
 */
package com.nordetix.filter.opengl;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;

import com.nordetix.filter.opengl.filter.AbstractGlFilter;
import com.nordetix.filter.opengl.filter.Filter2;
import com.nordetix.filter.opengl.utils.TextureUtils;

import org.json.JSONObject;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A filter drawn by a GLES 2.0 render filter (Filter2). filterBitmap draws the bitmap through it
 * into an offscreen EGL pbuffer of the bitmap's size and reads the pixels back.
 */
public abstract class OpenGLFilter extends Filter {

	private static final long serialVersionUID = 1L;

	/**
	 * Copied onto the render filter in getRenderFilter, but only when that filter is an
	 * AbstractGlFilter.
	 */
	private boolean lomo;

	/**
	 * 0..100; 100 is the full effect.
	 */
	private int progress = 100;

	public OpenGLFilter(int filterIndex, boolean lomo) {
		super(filterIndex);
		this.lomo = lomo;
	}

	/**
	 * Filter.getFilterByIndex calls this right after construction with the configuration entry for
	 * this filter's index.
	 */
	protected abstract void onConfig(Context context, JSONObject config);

	/**
	 * render wraps any checked exception from here, and from getRenderFilter, in an
	 * IllegalStateException.
	 */
	public abstract Filter2 getOpenGLFilter(Context context) throws IOException, IllegalAccessException,
			NoSuchMethodException, InvocationTargetException;

	/**
	 * The render filter with this filter's lomo state; the caller owns it and must init it on its GL
	 * thread.
	 */
	public Filter2 getRenderFilter(Context context) throws IOException, IllegalAccessException,
			InstantiationException, NoSuchMethodException, InvocationTargetException {
		// A new render filter on each call; filters that are not AbstractGlFilter never receive
		// the lomo flag.
		Filter2 renderFilter = getOpenGLFilter(context);
		if (renderFilter instanceof AbstractGlFilter) {
			((AbstractGlFilter) renderFilter).setLomo(isLomoEnable());
		}
		return renderFilter;
	}

	/**
	 * Subclasses return false to keep render from passing the progress as spec intensity, so the
	 * render filter keeps its own default.
	 */
	public boolean isFilterProgressAble() {
		return true;
	}

	public boolean isLomoEnable() {
		return lomo;
	}

	public void setLomo(boolean lomo) {
		this.lomo = lomo;
	}

	/**
	 * No range check: a value outside 0..100 goes through getRealProgress as it is, so 150 gives
	 * 1.5.
	 */
	public void setFilterProgress(int progress) {
		this.progress = progress;
	}

	/**
	 * Maps progress to the 0..1 intensity the render filters take: 100 gives 1.0, 35 gives 0.35.
	 */
	public float getRealProgress() {
		return progress / 100f;
	}

	/**
	 * Runs on the calling thread with its own EGL context. Failures are thrown as
	 * IllegalStateException; the source is neither changed nor recycled (the collage threads pass
	 * fromCopy true for their scaled copies, the editor false).
	 */
	@Override
	public Bitmap filterBitmap(Context context, Bitmap source, boolean fromCopy) {
		int width = source.getWidth();
		int height = source.getHeight();
		EGLDisplay display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
		int[] version = new int[2];
		// eglInitialize writes the major and minor versions into version[0] and version[1];
		// failing here leaves nothing to release.
		if (display == null || display == EGL14.EGL_NO_DISPLAY || !EGL14.eglInitialize(display, version, 0, version, 1)) {
			throw new IllegalStateException("no EGL display");
		}
		EGLConfig[] configs = new EGLConfig[1];
		int[] configCount = new int[1];
		// An ES2-renderable pbuffer config with 8 bits per channel, matching the RGBA bytes
		// glReadPixels reads back in render.
		int[] configAttributes = {
				EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
				EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT,
				EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8,
				EGL14.EGL_NONE};
		// Only one config is asked for; a count of 0 means no config fits.
		if (!EGL14.eglChooseConfig(display, configAttributes, 0, configs, 0, 1, configCount, 0) || configCount[0] < 1) {
			throw new IllegalStateException("no EGL config");
		}
		// The client version attribute requests an ES 2.0 context, which the GLES20 calls in
		// render need.
		EGLContext eglContext = EGL14.eglCreateContext(display, configs[0], EGL14.EGL_NO_CONTEXT,
				new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
		// The pbuffer has the source's size, so a width x height viewport covers it exactly.
		EGLSurface surface = EGL14.eglCreatePbufferSurface(display, configs[0],
				new int[]{EGL14.EGL_WIDTH, width, EGL14.EGL_HEIGHT, height, EGL14.EGL_NONE}, 0);
		try {
			// Failed context or surface creation is checked inside the try, so the finally still
			// frees whichever of the two was made.
			if (eglContext == null || surface == null || !EGL14.eglMakeCurrent(display, surface, surface, eglContext)) {
				throw new IllegalStateException("EGL error " + EGL14.eglGetError());
			}
			return render(context, source, width, height);
		} finally {
			// Unbinding first lets the surface and context be destroyed at once rather than
			// staying alive while current; eglReleaseThread then drops this thread's EGL state.
			EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
			if (surface != null) {
				EGL14.eglDestroySurface(display, surface);
			}
			if (eglContext != null) {
				EGL14.eglDestroyContext(display, eglContext);
			}
			EGL14.eglReleaseThread();
		}
	}

	private Bitmap render(Context context, Bitmap source, int width, int height) {
		Filter2 renderFilter;
		try {
			// Any failure building the render filter comes out as IllegalStateException, as
			// filterBitmap's comment states.
			renderFilter = getRenderFilter(context);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		if (isFilterProgressAble()) {
			renderFilter.setSpecIntensity(getRealProgress());
		}
		renderFilter.init();
		// Both sizes are the pbuffer's and are set before drawing, so size-dependent state such as
		// a sharpen pass's one-texel step matches the output.
		renderFilter.onViewChange(width, height);
		renderFilter.onTextureSizeChange(width, height);
		int texture = TextureUtils.loadTexture(source, -1);
		// Draw into the pbuffer itself (framebuffer 0), cleared to transparent black first.
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
		GLES20.glViewport(0, 0, width, height);
		GLES20.glClearColor(0, 0, 0, 0);
		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
		renderFilter.onDraw(texture);
		// Four bytes per RGBA pixel: a 100x50 bitmap needs 20000 bytes.
		ByteBuffer pixels = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.nativeOrder());
		GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
		// The pixels are already in the buffer, so the render filter and texture can be freed
		// before the bitmap is made.
		renderFilter.destroy();
		TextureUtils.deleteTexture(texture);
		Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		// Rewound so copyPixelsFromBuffer reads from the first byte; ARGB_8888 takes its pixels in
		// this RGBA byte order.
		pixels.rewind();
		result.copyPixelsFromBuffer(pixels);
		return result;
	}
}
