/*
 * Lists filters with visible text labels. Each thumbnail is rendered by running its filter over
 * the fragment's scaled bitmap. Rendered thumbnails are kept in the fragment's thumbnailCache
 * keyed by position, so a filter runs again only while its entry is missing. Each filter's preview
 * resource id is reported as well.
 */
package com.nordetix.nocrop.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nordetix.nocrop.R;
import com.nordetix.nocrop.adapter.ThumbnailBaseAdapter;
import com.nordetix.nocrop.bean.NoCropFilter;

class FilterAdapter extends ThumbnailBaseAdapter {

	private NoCropFilter[] filters;
	
	final FilterListFragment fragment;
	
	@Override
	public Object getItem(int position) {
		return getFilter(position);
	}

	public FilterAdapter(FilterListFragment fragment, Context context, NoCropFilter[] filters) {
		super(context);
		this.fragment = fragment;
		this.filters = filters;
		setItemLayoutRes(R.layout.filter_list_item);
		setScaleType(ImageView.ScaleType.CENTER_CROP);
		setTextVisibility(View.VISIBLE);
	}

	@Override
	public int getCount() {
		return filters.length;
	}

	public NoCropFilter getFilter(int position) {
		return filters[position];
	}

	@Override
	public long getItemId(int position) {
		// The id is the filter's index, not the list position.
		return filters[position].getFilterIndex();
	}

	@Override
	public String getItemText(int position) {
		return fragment.getResources().getString(filters[position].getNameResId());
	}

	@Override
	public Bitmap getItemBitmap(int position) {
		Bitmap thumbnail = null;
		// With no scaled bitmap this returns null and leaves the cache untouched.
		if (fragment.scaledBitmap != null) {
			thumbnail = fragment.thumbnailCache.get(position);
			if (thumbnail == null) {
				// Any Throwable from filtering, errors included, is printed and yields null. Null
				// is not cached, so the next request for that position tries again.
				try {
					thumbnail = getFilter(position).filterBitmap(fragment.getActivity(), fragment.scaledBitmap);
				} catch (Throwable e) {
					e.printStackTrace();
				}
				if (thumbnail != null) {
					cacheBitmap(position, thumbnail);
				}
			}
		}
		return thumbnail;
	}
	
	private void cacheBitmap(int position, Bitmap bitmap) {
		// Keyed by position, so the entries follow this filter array's order.
		fragment.thumbnailCache.put(position, bitmap);
	}

	@Override
	public int getImageResId(int position) {
		return filters[position].getPreviewResId();
	}

}
