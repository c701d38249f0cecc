/*
 * Adds setupMenu to the background picker callbacks; the blur fragment's mosaic button calls it.
 */
package com.nordetix.nocrop.fragment;

public interface BlurFragmentListener extends BackgroundPickerListener{

	void setupMenu();

}
