package com.nordetix.filter.opengl.model;

/**
 * One extra mapping for AbstractGlFilter: a quad's vertex positions and its texture coordinates,
 * both as x,y pairs.
 */
public class Vertex {
	private final float[] vertexCoordinates;
	private final float[] textureCoordinates;

	public Vertex(float[] vertexCoordinates, float[] textureCoordinates) {
		this.vertexCoordinates = vertexCoordinates;
		this.textureCoordinates = textureCoordinates;
	}

	public float[] getVertexCoordinates() {
		return vertexCoordinates;
	}

	public float[] getTextureCoordinates() {
		return textureCoordinates;
	}
}
