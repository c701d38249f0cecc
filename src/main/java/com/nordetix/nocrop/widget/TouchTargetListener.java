/*
 * Touch callbacks for a WatermarkWrapper: selection with a simple-click flag, double tap and
 * deletion.
 */
package com.nordetix.nocrop.widget;

import com.nordetix.nocrop.manager.WatermarkWrapper;

public interface TouchTargetListener {
	void onTargetSelected(WatermarkWrapper wp, boolean simpleClick);
	void onTargetDoubleTap(WatermarkWrapper wp);
	void onTargetDeleted(WatermarkWrapper wp);
}
