/*
 * Routes a tap in the asset strip to the hosting activity, cast to ResourceOptionCallback, picking
 * the callback by the tapped option's id.
 */
package com.nordetix.nocrop.fragment;

import android.view.View;

import com.nordetix.nocrop.callback.ResourceOptionCallback;
import com.nordetix.nocrop.option.ResourceOption;

import it.sephiroth.android.library.widget.AdapterView;

class AssetItemClickListener implements AdapterView.OnItemClickListener {

	final AssetStripFragment fragment;

	AssetItemClickListener(AssetStripFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ResourceOption option = (ResourceOption) parent.getAdapter().getItem(position);
		int resId = option.getOptionId();
		// Id 0 goes to onPrimaryOptionSelected and id -1 to onSecondaryOptionSelected; any other
		// id passes the option itself to onResourceOptionSelected.
		if (resId == 0) {
			((ResourceOptionCallback) fragment.getActivity()).onPrimaryOptionSelected();
		} else if (resId == -1) {
			((ResourceOptionCallback) fragment.getActivity()).onSecondaryOptionSelected();
		} else {
			((ResourceOptionCallback) fragment.getActivity()).onResourceOptionSelected(option);
		}
	}

}
