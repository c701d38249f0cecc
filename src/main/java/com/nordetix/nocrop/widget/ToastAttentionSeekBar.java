/*
 * The bar registers itself as its own SeekBar listener in the constructor and takes over that
 * slot: setOnSeekBarChangeListener only stores the caller's listener, which onProgressChanged and
 * the tracking callbacks forward to after their own work. Changes the user makes also go to the
 * ColorPickingCallback as progress plus the offset.
 */
package com.nordetix.nocrop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.nordetix.nocrop.callback.ColorPickingCallback;

/**
 * A SeekBar that also reports each change the user makes to a ColorPickingCallback, as the
 * progress plus the attention offset (an offset of -50 shows a centred slider as -50..50).
 */
public class ToastAttentionSeekBar extends SeekBar implements SeekBar.OnSeekBarChangeListener {

	private OnSeekBarChangeListener listener;
	private ColorPickingCallback progressListener;
	private int attentionNumberOffset;

	public ToastAttentionSeekBar(Context context) {
		this(context, null);
	}

	public ToastAttentionSeekBar(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.seekBarStyle);
	}

	public ToastAttentionSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// The super call is needed, since this class's override only stores the listener and would
		// leave the bar without a listener of its own.
		super.setOnSeekBarChangeListener(this);
	}

	@Override
	public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
		this.listener = listener;
	}

	public void setOnProgressChangeListener(ColorPickingCallback progressListener) {
		this.progressListener = progressListener;
	}

	public void setAttentionNumberOffset(int offset) {
		this.attentionNumberOffset = offset;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Changes made in code arrive with fromUser false and are not shown; progress 30 with
		// offset -50 shows -20.
		if (fromUser && progressListener != null) {
			progressListener.showProgress(progress + attentionNumberOffset);
		}
		if (listener != null) {
			listener.onProgressChanged(seekBar, progress, fromUser);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		if (listener != null) {
			listener.onStartTrackingTouch(seekBar);
		}
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		if (listener != null) {
			listener.onStopTrackingTouch(seekBar);
		}
	}
}
