/*
 * Back-button handler that asks the hosting activity, cast to ColorPickCallback, to close the
 * picker, passing the fragment's request code.
 */
package com.nordetix.nocrop.fragment;

import android.view.View;

class ColorPickCloseListener implements View.OnClickListener {

	final ColorPickFragment fragment;

	ColorPickCloseListener(ColorPickFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		((ColorPickCallback) fragment.getActivity())
				.onColorPickClosed(fragment.requestCode);
	}

}
