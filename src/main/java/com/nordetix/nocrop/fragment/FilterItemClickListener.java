/*
 * Handles taps in the light filter list. Filter index 0 restores the original image, and any other
 * index applies that filter through the hosting activity.
 */
package com.nordetix.nocrop.fragment;

import android.view.View;

import com.nordetix.nocrop.analytics.EditLogger;
import com.nordetix.nocrop.bean.NoCropFilter;

import it.sephiroth.android.library.widget.AdapterView;

class FilterItemClickListener implements AdapterView.OnItemClickListener {

	final LightFilterListFragment fragment;
    
	FilterItemClickListener(LightFilterListFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position,
			long id) {
		final NoCropFilter f = (NoCropFilter) parent.getAdapter().getItem(position);
		
		// Any failure is printed and swallowed, including an activity that does not implement
		// LightFilterHost, so the tap then does nothing.
		try {
			final LightFilterHost host  = (LightFilterHost)fragment.getActivity();

			// Index 0 calls onOriginSelected and is not logged.
			if (f.getFilterIndex() == 0) {
				host.onOriginSelected();
			} else {
				// The list position is logged as a string, not the filter index.
				EditLogger.logEditLightFilterPreset(fragment.getActivity(), "" + position);
				host.applyFilter(f.getFilter(fragment.getActivity()),
				true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
