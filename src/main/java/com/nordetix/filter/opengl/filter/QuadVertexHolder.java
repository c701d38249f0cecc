/*
 * Holds one four-vertex quad for drawing particles: the texture coordinates are fixed, and the
 * position buffer is rebuilt whenever the size or scale changes. draw pushes a particle's rotation
 * and translation into the filter, then draws the particle's texture with these buffers.
 */
package com.nordetix.filter.opengl.filter;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

class QuadVertexHolder {

	private final int vertexCount = 4;
	private FloatBuffer positionBuffer;
	private FloatBuffer texCoordBuffer;
	private int width;
	private int height;
	private float scaleX;
	private float scaleY;

	public QuadVertexHolder() {
		initBuffers();
	}

	private void initBuffers() {
		// The order (0,0), (0,1), (1,0), (1,1) lines up with the position order top-left,
		// bottom-left, top-right, bottom-right.
		float[] textureCoord = new float[] { 
				0, 0, 0, 1,
				1, 0, 1, 1
			};
		ByteBuffer tmpBuffer = ByteBuffer.allocateDirect(textureCoord.length * 4);
		tmpBuffer.order(ByteOrder.nativeOrder());
		texCoordBuffer = tmpBuffer.asFloatBuffer();
		texCoordBuffer.put(textureCoord);
		((Buffer) texCoordBuffer).position(0);

	}

	public void setSize(int width, int height) {
		this.width = width;
		this.height = height;
		updateBuffers();
	}

	private void updateBuffers() {
		// Half-extents are scale divided by size; for example, scaleX 100 and width 1000 give a
		// quad from -0.1 to 0.1. While the scale keeps its default of 0, a nonzero size gives a
		// zero-sized quad.
		float factoX = scaleX / width;
		float factoY = scaleY / height;
		float[] coords = new float[] {
			-factoX, factoY, 
			-factoX, -factoY, 
			factoX, factoY,
			factoX, -factoY, 
		};
		// Every update allocates a new direct native-order buffer instead of reusing the previous
		// one.
		ByteBuffer tmpBuffer = ByteBuffer.allocateDirect(coords.length * 4);
		tmpBuffer.order(ByteOrder.nativeOrder());
		positionBuffer = tmpBuffer.asFloatBuffer();
		positionBuffer.put(coords);
		((Buffer) positionBuffer).position(0);
	}

	public void draw(AbstractGlFilter filter, Particle p) {
		// The transform is set before onDraw because TextureTransformFilter reads the stored
		// rotation and translation during the draw.
		filter.setRoatation(p.rotation);
		filter.setTranslate(p.x, p.y, p.z);
		filter.onDraw(p.textureId, positionBuffer, texCoordBuffer);
	}

	public void setScale(float scaleX, float scaleY) {
		this.scaleX = scaleX;
		this.scaleY = scaleY;
		updateBuffers();
	}
}
