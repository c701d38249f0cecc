/*
 * Turns an opened shader resource stream into GLSL source text.
 */
package com.nordetix.filter.opengl.filter;

import android.content.Context;

import java.io.InputStream;

public interface ShaderReader {
	String readShader(Context context,InputStream inputStream);
}
