/*
 * Thumbnail adapter over an array of image file paths. Each cell's image is loaded by
 * ImageLoaderManager from the file at a 200 by 200 target size, rather than being decoded here.
 */
package com.nordetix.nocrop.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nordetix.nocrop.R;
import com.nordetix.nocrop.adapter.ThumbnailBaseAdapter;
import com.nordetix.nocrop.manager.ImageLoaderManager;

import java.util.Arrays;

class LocalImageAdapter extends ThumbnailBaseAdapter {

	private String[] paths;
	
	/**
	 * Target size shared by every thumbnail load.
	 */
	private ImageSize thumbSize = new ImageSize(200, 200);
	
	final BackgroundBlurFragment fragment;

	public LocalImageAdapter(BackgroundBlurFragment fragment, Context context, String[] paths) {
		super(context);
		this.fragment = fragment;
		setBackgroundRes(R.drawable.bg_thumbnail_cell);
		setScaleType(ImageView.ScaleType.CENTER_CROP);

		// Copying the array means later changes to the caller's array leave this list alone. A
		// null array throws here.
		this.paths = Arrays.copyOf(paths, paths.length);
	}
	
	@Override
	public int getCount() {
		return paths.length;
	}

	@Override
	public Object getItem(int position) {
		return getPath(position);
	}
	
	/**
	 * getItem returns this same string, which BackgroundBlurFragment casts back to String.
	 */
	public String getPath(int position){
		return paths[position];
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public int getImageResId(int position) {
		return 0;
	}

	@Override
	public Bitmap getItemBitmap(int position) {
		return null;
	}

	/**
	 * Loads the image at this position into the cell's image view with thumbSize and reports the
	 * view as bound by returning true.
	 */
	@Override
	public boolean bindCustomView(int position, View view,
			ImageView imageView, TextView textView) {
		ImageLoaderManager.getInstance().displayImageWithSize(getPath(position), imageView, 
				thumbSize, 0, 0);
		
		return true;
	}


	

}
