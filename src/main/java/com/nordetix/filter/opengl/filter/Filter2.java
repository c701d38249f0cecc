package com.nordetix.filter.opengl.filter;

import java.nio.FloatBuffer;
import java.util.Collection;

import com.nordetix.filter.opengl.model.Vertex;

/**
 * Common contract for the GL filters in this package.
 */
public interface Filter2{
	public void setMirrorVertical(boolean mirrorVertical);
	/**
	 * 重置纹理ID
	 * @param textureId
	 */
	public void setSourceTexture(int textureId);
	/**
	 * 绘画
	 */
	public abstract void onDraw(int targetFrame);
	/**
	 * Variant that takes its vertex and texture coordinate buffers from the caller.
	 */
	public abstract void onDraw(int targetFrame,FloatBuffer vertextBuffer,
			FloatBuffer textureBuffer);
	public void addVertextAndTextureCoordinate(Vertex coordinate);
	public void addVertextAndTextureCoordinate(Collection<Vertex> coordinates);
	/**
	 * 屏幕尺寸改变
	 * @param width
	 * @param height
	 */
	public void onViewChange(int width, int height);
	/**
	 * 纹理尺寸修改
	 * @param width
	 * @param height
	 */
	public void onTextureSizeChange(int width, int height);
	
	public void setBoarderEnable(boolean enable);
	
	/**
	 * 设置边框
	 * @param color
	 */
	public void setBoarder(float[] color);
	
	/**
	 * 设置设备方向
	 * @param deviceDegree
	 */
	public void setDeviceOrientation(int deviceDegree);
	
	/**
	 * 释放资源
	 */
	public void destroy();
	/**
	 * 初始化
	 */
	public void onInited();
	
	/**
	 * Strength of the filter effect; MultiTextureFilter sends it as the specIntensity uniform.
	 */
	public void setSpecIntensity(float intensity);
	
	public void init();
	/**
	 * 是否初始化
	 * @return true  已经初始化
	 */
	public boolean isInited();
}
