/*
 * Applies the tapped filter through the hosting activity, cast to LightFilterHost, passing true as
 * the second argument.
 */
package com.nordetix.nocrop.fragment;

import android.view.View;

import com.nordetix.nocrop.bean.NoCropFilter;

import it.sephiroth.android.library.widget.AdapterView;

class FilterClickListener implements AdapterView.OnItemClickListener {
	
	final FilterListFragment fragment;
	
	FilterClickListener(FilterListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		NoCropFilter filter = (NoCropFilter) parent.getAdapter().getItem(position);
		// The cast sits inside the try, so exceptions from the cast, from building the filter or
		// from applying it are all printed and not rethrown.
		try {
			((LightFilterHost) fragment.getActivity()).
				applyFilter(filter.getFilter(fragment.getActivity()), true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
