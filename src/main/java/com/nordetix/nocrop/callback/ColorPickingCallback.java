package com.nordetix.nocrop.callback;

/**
 * Host of a ToastAttentionSeekBar: shown the slider's number while it is dragged.
 */
public interface ColorPickingCallback {
	void showProgress(int curProgress);
}
