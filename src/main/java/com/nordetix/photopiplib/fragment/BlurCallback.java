/*
 * Lets BlurFragment pass slider values to its host activity, through onPreview while the slider is
 * dragged and onCommit when it is released.
 */
package com.nordetix.photopiplib.fragment;

public interface BlurCallback {
	public void onPreview(int brightness);

	public void onCommit(int brightness);
}
