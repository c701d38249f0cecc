/*
 * Confirm-button handler that asks the fragment's callback to confirm the corner and feather
 * values, and does nothing when no callback is set.
 */
package com.nordetix.nocrop.fragment;

import android.view.View;

class CornerFeatherClickListener implements View.OnClickListener {
	
	final CornerFeatherFragment fragment;
	
	CornerFeatherClickListener(CornerFeatherFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.callback != null) {
			fragment.callback.onCornerFeatherConfirmed();
		}
	}
	
}
