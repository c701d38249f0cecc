/*
 * Describes one filter choice by its index, preview image and name resource, and builds the
 * matching Filter on demand. OPTS is one shared FilterResources using ShaderLoader, passed to
 * every index-based lookup.
 */
package com.nordetix.nocrop.bean;

import android.content.Context;
import android.graphics.Bitmap;

import com.nordetix.filter.jni.JNIFilter;
import com.nordetix.filter.opengl.Filter;
import com.nordetix.filter.opengl.FilterResources;
import com.nordetix.filter.opengl.FilterResourcesBuilder;
import com.nordetix.nocrop.utils.ShaderLoader;

import java.io.IOException;

import org.json.JSONException;

public class NoCropFilter {
	public static final FilterResources OPTS = new FilterResourcesBuilder().setShaderLoader(
			new ShaderLoader()).build();
	private int filterIndex;
	private int previewResId;
	private int nameResId;
	public NoCropFilter(int filterIndex, int previewResId, int nameResId) {
		super();
		this.filterIndex = filterIndex;
		this.previewResId = previewResId;
		this.nameResId = nameResId;
	}
	public int getFilterIndex() {
		return filterIndex;
	}
	public int getPreviewResId() {
		return previewResId;
	}
	public int getNameResId() {
		return nameResId;
	}
	/**
	 * Gets the filter anew on each call and passes false as the third argument. IOException and
	 * JSONException propagate to the caller.
	 */
	public Bitmap filterBitmap(Context context,Bitmap src) throws IOException, JSONException{
		return getFilter(context).filterBitmap(context,src, false);
	}
	/**
	 * Indexes of 10000 and above go through Filter.getFilterByIndex, 1000 to 9999 build a
	 * JNIFilter, and anything below 1000 goes through getFilterByIndex again. The lookup test runs
	 * first, so 12000 takes the lookup path and 1500 becomes a JNIFilter. Nothing is cached here.
	 */
	public Filter getFilter(Context context) throws IOException, JSONException{
		return isLookupFilter() ? Filter.getFilterByIndex(context,filterIndex, OPTS) : 
			   isJniFilter() ? new JNIFilter(filterIndex) :
		       Filter.getFilterByIndex(context,filterIndex, OPTS);
	}
	
	private boolean isJniFilter(){
		return filterIndex >= 1000;
	}
	private boolean isLookupFilter(){
		return filterIndex >= 10000;
	}
	
}
