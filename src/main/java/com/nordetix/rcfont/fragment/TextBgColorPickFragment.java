/*
 * Reuses the text-colour picker's view to choose a background colour with its own alpha. The
 * colour pad sets red, green and blue, and the seek bar sets alpha, with progress 0 meaning fully
 * opaque. The start colour comes from the bg_color argument and its alpha sets the first slider
 * position. Every change rebuilds bgColor and reports it through the activity's
 * ValueChangeListener. The parent's colour-type group is hidden and several parent callbacks are
 * overridden with empty bodies, so only the pad and the slider change the result.
 */
package com.nordetix.rcfont.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import com.nordetix.rcfont.widget.OnColorPickingListener;

public final class TextBgColorPickFragment extends TextColorPickFragment implements OnClickListener,
		OnColorPickingListener {

	/**
	 * Current ARGB background colour; each update rebuilds it with the current alpha value.
	 */
	private int bgColor;
	private int alpha;
	private ValueChangeListener listener3;

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Requires arguments; a missing bg_color key reads as 0, which is fully transparent black.
		bgColor = getArguments().getInt("bg_color");
		alpha = getColorAlpha();
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		if (activity instanceof ValueChangeListener) {
			this.listener3 = (ValueChangeListener) activity;
		}
	}
	


	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.inflateView(inflater, container);
		colorTypeGroup.setVisibility(View.GONE);
		colorPadView.setOnColorPickingListener(this);
		// The slider is the inverse of alpha on a 0 to 100 scale: alpha 255 gives 0, alpha 0 gives
		// 100, and alpha 128 gives (int)(127 * 100 / 255.0) = 49.
		alphaSeekBar.setProgress((int) ((255 - alpha) * 100 / 255.0f));
		alphaSeekBar.setOnSeekBarChangeListener(this);
		view.setOnClickListener(this);
		return view;
	}
	
	private int getColorAlpha() {
		return Color.alpha(bgColor);
	}
	
	private int withAlpha(int alpha, int color) {
		return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
	}
	

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		int max = seekBar.getMax();
		// This reverses the mapping using the bar's max. With max 100, progress 0 gives 255,
		// progress 49 gives (int)(255 * 0.51) = 130, and progress 100 gives 0; the clamps keep the
		// result within 0 to 255.
		alpha = (int) (255 * ((max - progress) * 1.0f / max));
		alpha = alpha > 255 ? 255 : alpha;
		alpha = alpha<0?0:alpha;
		// Only the alpha changes here; red, green and blue stay as last picked.
		bgColor = withAlpha(alpha, bgColor);
		notifyColorChanged(bgColor);
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	
	@Override
	public void onSaveInstanceState(Bundle outState) {
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onPickingStart() {
	}

	@Override
	public void onPickingMove(int color, float x, float y) {
		getDefaultAlpha();
		// As in the text-colour panel: a fully transparent slider is reset to opaque first, so
		// the picked colour shows.
		if (alpha == 0) {
			alphaSeekBar.setProgress(0);
		}
		// The pad supplies red, green and blue; its alpha is replaced with the slider's current
		// value.
		bgColor = withAlpha(alpha, color);
		notifyColorChanged(bgColor);
	}

	/**
	 * The colour pad reports through the text-colour names; here they go to the background
	 * handlers, not to the text colour.
	 */
	@Override
	public void onColorPicking(int color, float x, float y) {
		onPickingMove(color, x, y);
	}

	@Override
	public void onColorPicked(int color, float x, float y) {
		onPickingEnd(color, x, y);
	}

	@Override
	public void onPickingEnd(int color, float x, float y) {
		getDefaultAlpha();
		bgColor = withAlpha(alpha, color);
		notifyColorChanged(bgColor);
	}
	
	private void getDefaultAlpha(){
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
	}

	/**
	 * Public, so other code can also send a colour through it; it does nothing without a
	 * ValueChangeListener host.
	 */
	public void notifyColorChanged(int color){
		if(listener3 != null){
			listener3.onValueChanged(color);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The null check covers a view that was never built before the pad is asked to clear its
		// scaled bitmap.
		if (colorPadView != null) {
			colorPadView.clearScaledBitmap();
		}
	}
}
