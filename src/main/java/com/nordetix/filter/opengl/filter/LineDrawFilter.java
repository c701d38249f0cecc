/*
 * Draws white line segments from 2D vertex positions with a minimal program of its own, ignoring
 * the texture id and the texture coordinates. init must run before onDraw to create the program,
 * and setVertexCount decides how many vertices a draw reads from the passed buffer. Most of the
 * other Filter2 callbacks have empty bodies here.
 */
package com.nordetix.filter.opengl.filter;

import android.opengl.GLES20;

import com.nordetix.filter.opengl.model.Vertex;
import com.nordetix.filter.opengl.utils.TextureUtils;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.util.Collection;

public class LineDrawFilter implements Filter2 {

	private int program;
	private int positionHandle;
	private int vertexCount;

	@Override
	public void init() {
		// The vertex shader passes positions through unchanged, so the coordinates must already be
		// in clip space; the fragment shader writes opaque white.
		this.program = TextureUtils.createProgram("attribute vec4 position;\n" + " \n" + "void main()\n" + "{\n"
				+ "    gl_Position = position;\n" + "}", "void main()\n" + "{\n"
				+ "     gl_FragColor = vec4(1.0,1.0,1.0,1.0);\n" + "}");
		this.positionHandle = GLES20.glGetAttribLocation(program, "position");
	}

	@Override
	public void onDraw(int textureId, FloatBuffer vertexBuffer, FloatBuffer textureBuffer) {
		GLES20.glUseProgram(this.program);
		// GL ES may clamp this width to the range the device supports.
		GLES20.glLineWidth(20);
		((Buffer) vertexBuffer).position(0);
		// Two floats per vertex, tightly packed (stride 0).
		GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
		GLES20.glEnableVertexAttribArray(positionHandle);
		// GL_LINES pairs vertices: a count of 4 draws two segments, and an odd last vertex is
		// ignored.
		GLES20.glDrawArrays(GLES20.GL_LINES, 0, vertexCount);
		// The array is disabled again so that programs drawn afterwards do not inherit it.
		GLES20.glDisableVertexAttribArray(positionHandle);

	}

	@Override
	public void destroy() {
		GLES20.glDeleteProgram(this.program);
		this.program = 0;
	}

	@Override
	public void onInited() {

	}

	public void setVertexCount(int count) {
		this.vertexCount = count;
	}

	@Override
	public boolean isInited() {
		return false;
	}

	@Override
	public void onViewChange(int width, int height) {

	}

	@Override
	public void onTextureSizeChange(int width, int height) {

	}

	@Override
	public void setBoarder(float[] boarder) {

	}

	@Override
	public void setBoarderEnable(boolean b) {

	}

	@Override
	public void setDeviceOrientation(int deviceOrientation) {

	}

	@Override
	public void setMirrorVertical(boolean corp) {

	}

	@Override
	public void setSpecIntensity(float specIntensity) {

	}

	@Override
	public void setSourceTexture(int textureId) {

	}

	@Override
	public void onDraw(int textureId) {
	}

	@Override
	public void addVertextAndTextureCoordinate(Vertex vertex) {

	}

	@Override
	public void addVertextAndTextureCoordinate(Collection<Vertex> collection) {

	}

}
