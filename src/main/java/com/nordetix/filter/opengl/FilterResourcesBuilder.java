/*
 * Collects an optional shader reader and builds FilterResources from it; without a setShaderLoader
 * call the reader stays null.
 */
package com.nordetix.filter.opengl;

import com.nordetix.filter.opengl.filter.ShaderReader;

public class FilterResourcesBuilder {
	private ShaderReader shaderReader;

	public FilterResourcesBuilder setShaderLoader(ShaderReader shaderReader) {
		this.shaderReader = shaderReader;
		return this;
	}

	public FilterResources build() {
		return new FilterResources(shaderReader);
	}
}
