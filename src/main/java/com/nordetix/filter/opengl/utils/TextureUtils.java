/*
 * Wraps GLES20 calls that link a program from two shader sources, upload a bitmap into a new or
 * existing 2D texture, and make or delete an offscreen framebuffer with a colour texture. Shader
 * text comes from raw resources decoded as UTF-8. Textures made here get linear filtering and edge
 * clamping. Failures are logged, not thrown: a failed link returns 0.
 */
package com.nordetix.filter.opengl.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * GL helpers for programs, textures and framebuffers (all need a current GL context), and readers
 * for shader text kept as raw resources.
 */
public class TextureUtils {

	private static final String TAG = "TextureUtils";

	public static int createProgram(String vertexSource, String fragmentSource) {
		int vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, vertexSource);
		int fragmentShader = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
		int program = GLES20.glCreateProgram();
		GLES20.glAttachShader(program, vertexShader);
		GLES20.glAttachShader(program, fragmentShader);
		// loadShader only logs a failed compile, so that failure shows up here as a failed link.
		GLES20.glLinkProgram(program);
		int[] status = new int[1];
		GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
		if (status[0] != GLES20.GL_TRUE) {
			Log.e(TAG, "link failed: " + GLES20.glGetProgramInfoLog(program));
			GLES20.glDeleteProgram(program);
			program = 0;
		}
		// Shaders can be deleted once linked, because GL keeps them while they are attached to the
		// program. On a failed link they are freed as well.
		GLES20.glDeleteShader(vertexShader);
		GLES20.glDeleteShader(fragmentShader);
		return program;
	}

	private static int loadShader(int type, String source) {
		int shader = GLES20.glCreateShader(type);
		GLES20.glShaderSource(shader, source);
		GLES20.glCompileShader(shader);
		int[] status = new int[1];
		GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
		// A status of 0 is GL_FALSE; the shader id is still returned.
		if (status[0] == 0) {
			Log.e(TAG, "compile failed: " + GLES20.glGetShaderInfoLog(shader));
		}
		return shader;
	}

	public static String readRawText(Context context, int resId) throws IOException {
		InputStream in = context.getResources().openRawResource(resId);
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			// All bytes are collected before decoding, so a multi-byte UTF-8 character split
			// across two 1024-byte reads stays whole. The stream closes even when a read throws.
			return out.toString("UTF-8");
		} finally {
			in.close();
		}
	}

	public static String readShaderFromRaw(Context context, int resId) throws IOException {
		return readRawText(context, resId);
	}

	public static String readShaderFromRawResource(Context context, int resId) throws IOException {
		return readRawText(context, resId);
	}

	public static String loadFragmentShader(Context context, int resId) throws IOException {
		return readRawText(context, resId);
	}

	/**
	 * reuseId -1 makes a new texture; any other id is overwritten in place with a bitmap of the
	 * same size.
	 */
	public static int loadTexture(Bitmap bitmap, int reuseId) {
		int[] textures = new int[1];
		if (reuseId == -1) {
			GLES20.glGenTextures(1, textures, 0);
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
			// The min filter must be linear here: the default mipmapped filter would leave this
			// single-level texture incomplete, and sampling it would give black.
			setTextureParameters();
			GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
		} else {
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, reuseId);
			GLUtils.texSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, bitmap);
			textures[0] = reuseId;
		}
		return textures[0];
	}

	private static void setTextureParameters() {
		GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
		GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
		GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
		GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
	}

	public static void deleteTexture(int textureId) {
		GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
	}

	public static void deleteTextures(int[] textureIds) {
		// The whole array is deleted; GL ignores ids of 0.
		GLES20.glDeleteTextures(textureIds.length, textureIds, 0);
	}

	/**
	 * An RGBA texture of the given size attached to a new framebuffer; returns {framebuffer,
	 * texture}. The default framebuffer is bound again afterwards.
	 */
	public static int[] createFramebufferAndTexture(int width, int height) {
		int[] framebuffers = new int[1];
		int[] textures = new int[1];
		GLES20.glGenFramebuffers(1, framebuffers, 0);
		GLES20.glGenTextures(1, textures, 0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
		// Null data allocates width x height RGBA storage without filling it; drawing into the
		// framebuffer fills it.
		GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
				GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
		setTextureParameters();
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffers[0]);
		GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
				GLES20.GL_TEXTURE_2D, textures[0], 0);
		// Unbinding both leaves later draws going to the screen, with no texture bound.
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
		return new int[]{framebuffers[0], textures[0]};
	}

	public static void deleteFramebufferAndTexture(int framebufferId, int textureId) {
		GLES20.glDeleteFramebuffers(1, new int[]{framebufferId}, 0);
		GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
	}
}
