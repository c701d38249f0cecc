/*
 * Builds thumbnail grid cells, each an image with an optional caption, from a layout that must
 * hold item_image and item_text views. getView lets a subclass bind a cell itself through
 * bindCustomView. Otherwise it fills the image from the first one present of a bitmap, a drawable
 * or a required resource id. Scale type, caption visibility, layout and background come from
 * setters and apply to cells built or bound afterwards.
 */
package com.nordetix.nocrop.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordetix.nocrop.R;

public abstract class ThumbnailBaseAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * CENTER by default, which shows the image at its own size without scaling.
	 */
	private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER;
	/**
	 * Captions start hidden; pass View.VISIBLE to setTextVisibility to show them.
	 */
	private int textVisibility = View.GONE;
	private int itemLayoutRes = R.layout.grid_image_single_text_item;
	/**
	 * Fallback cell size, used while the image view still has no measured size.
	 */
	private int minWidth, minHeight;
	
	/**
	 * Zero means no background is applied.
	 */
	private int backgroundRes;
	
	public ThumbnailBaseAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		int borderSize = context.getResources().getDimensionPixelSize(R.dimen.border_size);
		// The border lies on both sides, so twice its size is removed; e.g. a 100 px default width
		// with a 4 px border gives 92 px.
		minWidth = context.getResources().getDimensionPixelSize(R.dimen.thumbnail_default_width) - borderSize*2;
		minHeight = context.getResources().getDimensionPixelSize(R.dimen.thumbnail_default_height) - borderSize*2;
	}
	
	public void setBackgroundRes(int backgroundRes) {
		this.backgroundRes = backgroundRes;
	}
	public void setItemLayoutRes(int itemLayoutRes) {
		this.itemLayoutRes = itemLayoutRes;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		if (convertView == null){
			convertView = inflater.inflate(itemLayoutRes,parent,false);
			if(backgroundRes!= 0){
				// The background is set only on freshly inflated views; a recycled view keeps the
				// one it was made with.
				convertView.setBackgroundResource(backgroundRes);
			}
		}
		ImageView imageView = (ImageView) convertView.findViewById(R.id.item_image);
		// Scale type and caption visibility are set on every bind because recycled views may carry
		// older values.
		imageView.setScaleType(scaleType);
		TextView textView = (TextView) convertView.findViewById(R.id.item_text);
		textView.setVisibility(textVisibility);
		// A true result means the subclass filled the cell, and the default binding is skipped.
		if (bindCustomView(position, convertView, imageView, textView)){
			view = convertView;
		}else {
			textView.setText(getItemText(position));
			Bitmap bitmapByItem = getItemBitmap(position);
			Drawable drawableByItem = getItemDrawable(position);
			if (bitmapByItem != null){
				imageView.setImageBitmap(bitmapByItem);
			}else if (drawableByItem != null) {
				if(drawableByItem instanceof BitmapDrawable){
					BitmapDrawable drawable = (BitmapDrawable) drawableByItem;
					// Only bitmaps larger than the cell in both width and height have their tiling
					// turned off; smaller ones keep their tile mode.
					if (drawable != null
							&& drawable.getBitmap() != null
							&& drawable.getBitmap().getWidth() > getWidthOrDefault(imageView)
							&& drawable.getBitmap().getHeight() > getHeightOrDefault(imageView)) {
						drawable.setTileModeXY(null, null);
					}
				}
				imageView.setImageDrawable(drawableByItem);
			}else {
				// Reached when neither a bitmap nor a drawable is given, so every subclass must
				// supply a resource id.
				imageView.setImageResource(getImageResId(position));
			}
			view = convertView;
		}
		return view;
	}
	
	private int getWidthOrDefault(ImageView imageView) {
		int width = imageView.getMeasuredWidth();
		// A measured width of zero, as before layout, falls back to the default width.
		if (width == 0) {
			width = minWidth;
		}
		return width;
	}
	
	private int getHeightOrDefault(ImageView imageView) {
		int height = imageView.getMeasuredHeight();
		if (height == 0) {
			height = minHeight;
		}
		return height;
	}
	
	public void setScaleType(ImageView.ScaleType scaleType) {
		this.scaleType = scaleType;
	}
	
	public abstract int getImageResId(int position);
	
	public String getItemText(int position){
		return null;
	}
	
	public Bitmap getItemBitmap(int position){
		return null;
	}
	
	public Drawable getItemDrawable(int position){
		return null;
	}
	
	public void setTextVisibility(int textVisibility) {
		this.textVisibility = textVisibility;
	}
	
	public boolean bindCustomView(int position, View convertView,ImageView imageView, TextView textView) {
		return false;
	}

}
