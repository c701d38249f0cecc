/*
 * Feeds the background list of a BackgroundListFragment into the shared thumbnail adapter, showing
 * each entry's drawable stretched to fill its cell with FIT_XY.
 */
package com.nordetix.nocrop.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.nordetix.nocrop.R;
import com.nordetix.nocrop.adapter.ThumbnailBaseAdapter;
import com.nordetix.nocrop.bean.Background;

import java.util.List;

class BackgroundListAdapter extends ThumbnailBaseAdapter {

	private List<Background> items;
	/**
	 * Only its isPackaged flag is read, when a bitmap is requested.
	 */
	final BackgroundListFragment owner;
	public BackgroundListAdapter(BackgroundListFragment owner, Context context,
			List<Background> items) {
		super(context);
		this.owner = owner;
		// The list is held by reference, not copied. When the fragment clears its list in
		// onDestroyView, this adapter becomes empty too.
		this.items = items;
		 this.setBackgroundRes(R.drawable.bg_thumbnail_cell);
		 this.setScaleType(ImageView.ScaleType.FIT_XY);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getBackgroundAt(position);
	}

	public Background getBackgroundAt(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every item reports id 0, so ids cannot tell items apart.
		return 0;
	}

	@Override
	public String getItemText(int position) {
		return null;
	}

	@Override
	public Bitmap getItemBitmap(int position) {
		if (!owner.isPackaged) {
			return null;
		}
		return null;
	}

	@Override
	public int getImageResId(int position) {
		return 0;
	}

	@Override
	public Drawable getItemDrawable(int position) {
		return getBackgroundAt(position).getBackground();
	}

}
