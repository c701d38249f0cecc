/*
 * Adapts the NoCropFilter array to the shared thumbnail adapter. Each cell shows a visible text
 * label, and its icon is taken from LightFilterListFragment.FILTER_ICONS by position.
 */
package com.nordetix.nocrop.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.nordetix.nocrop.R;
import com.nordetix.nocrop.adapter.ThumbnailBaseAdapter;
import com.nordetix.nocrop.bean.NoCropFilter;

class LightFilterAdapter extends ThumbnailBaseAdapter {

	private NoCropFilter[] filters;
	final LightFilterListFragment fragment;
	public LightFilterAdapter(LightFilterListFragment fragment, Context context,
			NoCropFilter[] filters) {
		super(context);
		this.fragment = fragment;
		this.filters = filters;
		setItemLayoutRes(R.layout.light_filter_list_item);
		setScaleType(ImageView.ScaleType.CENTER_CROP);
		setTextVisibility(View.VISIBLE);

	}

	@Override
	public int getCount() {
		return filters.length;
	}

	@Override
	public Object getItem(int position) {
		return getFilterAt(position);
	}
	
	public NoCropFilter getFilterAt(int position){
		return filters[position];
	}

	@Override
	public long getItemId(int position) {
		// The id is the filter's index, not its position.
		return filters[position].getFilterIndex();
	}

	@Override
	public int getImageResId(int position) {
		return filters[position].getPreviewResId();
	}

	@Override
	public Bitmap getItemBitmap(int position) {
		Bitmap result = null;
		try {
			
			// The icon array is indexed by list position, so it must be at least as long as the
			// filter array. A decode failure or an out-of-range index is printed and yields null.
			result = BitmapFactory.decodeResource(fragment.getResources(), LightFilterListFragment.FILTER_ICONS[position]);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return result;

	}

	@Override
	public String getItemText(int position) {
		String text;
		// Position 0 is labelled "Origin", and positions 1 to 9 get a leading zero: position 3
		// gives "03", while position 12 gives "12".
		if (position == 0) {
			text = "Origin";
		} else if (position <= 9) {
			text = ("0" + position);
		} else {
			text = position + "";
		}

		return text;
	}

}
