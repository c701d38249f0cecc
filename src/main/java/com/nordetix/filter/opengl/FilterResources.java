package com.nordetix.filter.opengl;

import com.nordetix.filter.opengl.filter.ShaderReader;

/**
 * Options the filters are built with; made by FilterResourcesBuilder. A shader reader, when set,
 * reads the raw shader resources in place of the plain text read.
 */
public class FilterResources {
	private final ShaderReader shaderReader;

	FilterResources(ShaderReader shaderReader) {
		this.shaderReader = shaderReader;
	}

	public ShaderReader getShaderReader() {
		return shaderReader;
	}
}
