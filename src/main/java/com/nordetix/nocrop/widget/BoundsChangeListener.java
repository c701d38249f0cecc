/*
 * Callback that receives new left, top, right and bottom bounds as integers.
 */
package com.nordetix.nocrop.widget;

public interface BoundsChangeListener {
	void onBoundsChanged(int left, int top, int right, int bottom);
}
