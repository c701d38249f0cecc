package com.nordetix.nocrop.fragment;

import android.graphics.Bitmap;

import com.nordetix.filter.opengl.Filter;

/**
 * Implemented by the activity hosting LightFilterListFragment; FilterItemClickListener calls
 * applyFilter and onOriginSelected on it.
 */
public interface LightFilterHost {
	
	public void previewFilter(Filter f, boolean fromUser);

	/**
	 * @param fromUser true if onItemClick event is fired by user, should always be true
	 */
    public void applyFilter(Filter f, boolean fromUser);
    public void onOriginSelected();
    
    public Bitmap getSourceBitmap();
}
