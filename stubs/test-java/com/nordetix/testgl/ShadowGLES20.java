// Stand-in for the GPU behind android.opengl.GLES20 (Robolectric has none): a test-scope shadow,
// registered in src/test/resources/robolectric.properties. It keeps textures as bitmaps and
// framebuffer attachments; a draw copies the texture bound on unit 0 into the bound framebuffer
// (or the default surface, sized by glViewport), and glReadPixels answers with those pixels.
// It renders nothing else: shaders, uniforms, blending and geometry are ignored.
package com.nordetix.testgl;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.opengl.GLES20;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

@Implements(GLES20.class)
public class ShadowGLES20 {

	private static int nextName = 1;
	private static final Map<Integer, Bitmap> textures = new HashMap<Integer, Bitmap>();
	private static final Map<Integer, Integer> framebufferTextures = new HashMap<Integer, Integer>();
	private static final int[] boundTextures = new int[32];
	private static int activeUnit;
	private static int boundFramebuffer;
	private static int viewportWidth, viewportHeight;
	private static Bitmap surface;

	@Resetter
	public static synchronized void reset() {
		textures.clear();
		framebufferTextures.clear();
		java.util.Arrays.fill(boundTextures, 0);
		activeUnit = 0;
		boundFramebuffer = 0;
		surface = null;
	}

	/** The pixels a texture holds, for tests that check what was uploaded. */
	public static synchronized Bitmap getTexture(int texture) {
		return textures.get(texture);
	}

	/** Called by ShadowGLUtils: the texture bound on the active unit takes the bitmap. */
	static synchronized void setBoundTexture(Bitmap bitmap) {
		textures.put(boundTextures[activeUnit], bitmap.copy(Bitmap.Config.ARGB_8888, false));
	}

	@Implementation
	protected static synchronized void glGenTextures(int n, int[] names, int offset) {
		for (int i = 0; i < n; i++) {
			names[offset + i] = nextName++;
		}
	}

	@Implementation
	protected static synchronized void glGenFramebuffers(int n, int[] names, int offset) {
		glGenTextures(n, names, offset);
	}

	@Implementation
	protected static synchronized int glCreateShader(int type) {
		return nextName++;
	}

	@Implementation
	protected static synchronized int glCreateProgram() {
		return nextName++;
	}

	@Implementation
	protected static void glGetShaderiv(int shader, int pname, int[] params, int offset) {
		params[offset] = GLES20.GL_TRUE;
	}

	@Implementation
	protected static void glGetProgramiv(int program, int pname, int[] params, int offset) {
		params[offset] = GLES20.GL_TRUE;
	}

	@Implementation
	protected static int glCheckFramebufferStatus(int target) {
		return GLES20.GL_FRAMEBUFFER_COMPLETE;
	}

	@Implementation
	protected static synchronized void glActiveTexture(int unit) {
		activeUnit = unit - GLES20.GL_TEXTURE0;
	}

	@Implementation
	protected static synchronized void glBindTexture(int target, int texture) {
		boundTextures[activeUnit] = texture;
	}

	@Implementation
	protected static synchronized void glTexImage2D(int target, int level, int internalformat, int width, int height,
			int border, int format, int type, Buffer pixels) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		if (pixels instanceof ByteBuffer) {
			// GL_RGBA / GL_UNSIGNED_BYTE: four bytes per pixel, rows from the first one
			ByteBuffer bytes = (ByteBuffer) pixels;
			for (int i = 0; i < width * height; i++) {
				int p = i * 4;
				bitmap.setPixel(i % width, i / width, Color.argb(bytes.get(p + 3) & 0xff, bytes.get(p) & 0xff,
						bytes.get(p + 1) & 0xff, bytes.get(p + 2) & 0xff));
			}
		}
		textures.put(boundTextures[activeUnit], bitmap);
	}

	@Implementation
	protected static synchronized void glDeleteTextures(int n, int[] names, int offset) {
		for (int i = 0; i < n; i++) {
			textures.remove(names[offset + i]);
		}
	}

	@Implementation
	protected static synchronized void glBindFramebuffer(int target, int framebuffer) {
		boundFramebuffer = framebuffer;
	}

	@Implementation
	protected static synchronized void glFramebufferTexture2D(int target, int attachment, int textarget, int texture,
			int level) {
		framebufferTextures.put(boundFramebuffer, texture);
	}

	@Implementation
	protected static synchronized void glDeleteFramebuffers(int n, int[] names, int offset) {
		for (int i = 0; i < n; i++) {
			framebufferTextures.remove(names[offset + i]);
		}
	}

	@Implementation
	protected static synchronized void glViewport(int x, int y, int width, int height) {
		viewportWidth = width;
		viewportHeight = height;
	}

	@Implementation
	protected static synchronized void glDrawArrays(int mode, int first, int count) {
		Bitmap source = textures.get(boundTextures[0]);
		if (mode != GLES20.GL_TRIANGLE_STRIP || source == null) {
			return;
		}
		Bitmap target = currentTarget();
		int width = target != null ? target.getWidth() : viewportWidth;
		int height = target != null ? target.getHeight() : viewportHeight;
		Bitmap drawn = Bitmap.createScaledBitmap(source, width, height, false).copy(Bitmap.Config.ARGB_8888, false);
		if (boundFramebuffer == 0) {
			surface = drawn;
		} else {
			textures.put(framebufferTextures.get(boundFramebuffer), drawn);
		}
	}

	@Implementation
	protected static synchronized void glReadPixels(int x, int y, int width, int height, int format, int type,
			Buffer pixels) {
		Bitmap target = currentTarget();
		if (target == null) {
			return;
		}
		if (target.getWidth() != width || target.getHeight() != height) {
			target = Bitmap.createScaledBitmap(target, width, height, false);
		}
		// In the layout Bitmap.copyPixelsFromBuffer reads back, which is how the app turns them
		// into a bitmap.
		pixels.rewind();
		target.copyPixelsToBuffer(pixels);
		pixels.rewind();
	}

	private static Bitmap currentTarget() {
		if (boundFramebuffer == 0) {
			return surface;
		}
		Integer texture = framebufferTextures.get(boundFramebuffer);
		return texture == null ? null : textures.get(texture);
	}
}
