package com.nordetix.photopiplib.fragment;

import android.widget.SeekBar;

class BlurSeekListener implements SeekBar.OnSeekBarChangeListener {
	final BlurFragment fragment;

	BlurSeekListener(BlurFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// Assumes the host implements BlurCallback. Commits the value last stored by
		// onProgressChanged.
		fragment.callback.onCommit(fragment.progress);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// The new progress is stored first, so the preview shows the slider's current value.
		fragment.progress = progress;
		fragment.callback.onPreview(fragment.progress);
	}
}
