/*
 * Binds extra named sampler textures and sets named float uniforms on top of a shader pair.
 * setTextures fills every texture slot with -1 and queues TextureLoadTask to upload the bitmaps.
 * onInited resolves sampler and value locations and uploads the values once, so setTextures and
 * setValues must come before it. onPreDrawArray writes specIntensity and the vignette flag, then
 * binds each loaded texture.
 */
package com.nordetix.filter.opengl.filter;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.nordetix.filter.opengl.utils.TextureUtils;

public class MultiTextureFilter extends AbstractGlFilter {
	private String[] textureNames;
	private int[] textureLocations;
	/**
	 * This field is package-private so that TextureLoadTask can fill the IDs in place.
	 */
	int[]textureIds;
	private int specIntensityLocation;
	private float specIntensity=1;
	private int[]valueLocations;
	private float[]values;
	
	private String[]valueNames;
	private int vignetteFlagLocation;
	private int lomoFlag;
	/**
	 * TextureLoadTask rotates each bitmap by this angle before uploading it.
	 */
	float rotation;
	public MultiTextureFilter(String vertexShaderSource, String fragShaderSource) {
		super(vertexShaderSource, fragShaderSource);
	}
	@Override
	public void onPreDrawArray() {
		GLES20.glUniform1f(specIntensityLocation, specIntensity);
		// lomoFlag is an int but is sent as a float uniform, 1.0 or 0.0.
		GLES20.glUniform1f(vignetteFlagLocation, lomoFlag);
		if(hasTextures()){
			// Units start at 1. Texture index 0 goes to GL_TEXTURE1 with its sampler set to 1, and
			// index 1 goes to GL_TEXTURE2 with 2.
			for(int texIndex=0;texIndex<textureIds.length;texIndex++){
				int textureId=textureIds[texIndex];
				// -1 marks a texture that has not been loaded yet
				if(textureId != -1){
					GLES20.glActiveTexture(GLES20.GL_TEXTURE1+texIndex); 
					GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId); 
					GLES20.glUniform1i(textureLocations[texIndex], texIndex+1);
				}
			}
		}
	}

	@Override
	public void destroy() {
		// The guard skips deletion when setTextures was never called.
		if(hasTextures()){
			TextureUtils.deleteTextures(textureIds);
		}
		super.destroy();
	}

	@Override
	public void onViewChange(int width, int height) {
		
	}

	@Override
	public void onInited() {
		specIntensityLocation=GLES20.glGetUniformLocation(getProgram(), "specIntensity");
		vignetteFlagLocation=GLES20.glGetUniformLocation(getProgram(), "vignetteFlag");
		if(hasTextures()){
			for(int i=0;i<textureNames.length;i++){
				textureLocations[i]=GLES20.glGetUniformLocation(getProgram(), textureNames[i]);
			}
		}
		if(hasValueArrays()){
			for(int i=0;i<valueNames.length;i++){
				valueLocations[i]=GLES20.glGetUniformLocation(getProgram(), valueNames[i]);
			}
			// Values are uploaded only here, so later changes to the values array need another
			// onInited.
			for(int i=0;i<valueLocations.length;i++){
				setFloat(valueLocations[i], values[i]);
			}
		}
	}

	public void setTextures(String[] textureNames, Bitmap[] bitmaps) {
		this.textureNames = textureNames;
		textureLocations=new int[this.textureNames.length];
		textureIds=new int[this.textureNames.length];
		for(int i=0;i<textureIds.length;i++){
			textureIds[i]= -1;
		}
		// Bitmaps are uploaded by the queued task rather than here.
		addTaskRunOnDraw(new TextureLoadTask(this,bitmaps));
		
	}

	@Override
	public void setSpecIntensity(float specIntensity) {
		this.specIntensity = specIntensity;
		
	}
	
	/**
	 * This is true only when all three arrays are non-null and the same length. A values array
	 * whose length differs from the names means nothing gets uploaded.
	 */
	private boolean hasValueArrays(){
		return valueLocations != null && valueNames != null && values != null && valueLocations.length==valueNames.length && valueLocations.length==values.length;
	}
	private boolean hasTextures(){
		return textureNames != null && textureLocations != null && textureIds != null && textureNames.length == textureLocations.length && textureLocations.length == textureIds.length;
	}
	/**
	 * The first parameter holds the uniform names and the second holds their float values, index
	 * by index.
	 */
	public void setValues(String[] values,float[] set) {
		valueNames=values;
		this.values=set;
		valueLocations=new int[valueNames.length];
		
	}
	@Override
	public void setLomo(boolean lomo){
		super.setLomo(lomo);
		lomoFlag= lomo?1:0;
	}
}
