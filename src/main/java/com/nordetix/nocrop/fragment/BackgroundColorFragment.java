/*
 * Turns the text-colour settings screen into a background-colour picker, and sends each resulting
 * ARGB colour to the host activity through OnBackgroundColorListener. The inherited layout is
 * inflated, and its mode tabs and text divider are hidden. The colour pad and the alpha seek bar
 * then both write one bgColor. Its starting value comes from the "bg_color" argument, and that
 * colour's alpha sets where the bar starts. A pad pick keeps the current alpha, a bar move keeps
 * the current RGB, and the reset button pushes the bar to its maximum, which gives a fully
 * transparent colour.
 */
package com.nordetix.nocrop.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import com.nordetix.nocrop.R;
import com.nordetix.nocrop.widget.TouchTransformListener;

public final class BackgroundColorFragment extends ColorSettingFragment
        implements View.OnClickListener, TouchTransformListener {
    private int bgColor;
    private int alpha;

    private OnBackgroundColorListener listener2;

    /**
     * Factory that stores color under "bg_color"; onCreate reads getArguments() with no null
     * check, so instances must be built this way.
     */
    public static BackgroundColorFragment notifyColorChanged(int color) {
        BackgroundColorFragment fragment = new BackgroundColorFragment();
        final Bundle args = new Bundle();
        args.putInt("bg_color", color);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bgColor = getArguments().getInt("bg_color");
        // The starting alpha is the argument's own alpha, e.g. 0x80FF0000 gives 128.
        alpha = getTextAlpha();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof OnBackgroundColorListener) {
            listener2 = (OnBackgroundColorListener) activity;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inflateView binds the shared views and gives the reset button a ResetClickListener,
        // which is replaced further down.
        final View view = super.inflateView(inflater, container);
        // hide the view not used for the background color
        view.findViewById(R.id.text_color_seprator).setVisibility(View.INVISIBLE);
        // show reset button
        resetButton.setVisibility(View.VISIBLE);

        // With the tabs gone the inherited mode never changes, so the bar always acts on bgColor.
        modeGroup.setVisibility(View.GONE);

        colorPad.setOnColorPickingListener(this);
        // seek bar
        int progress = (int) ((255 - alpha) * 100 / 255f);
        // Example: alpha 255 gives progress 0, and alpha 128 gives 127*100/255f = 49.8, truncated
        // to 49; this matches onProgressChanged only when the bar's max is 100.
        alphaSeekBar.setProgress(progress);
        alphaSeekBar.setEnabled(true);

        resetButton.setOnClickListener(new ResetAlphaClickListener(this));
        view.setOnClickListener(this);
        // The listener is attached after the bar is positioned, so the initial setProgress doesn't
        // dispatch a colour.
        alphaSeekBar.setOnSeekBarChangeListener(this);

        return view;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        final int max = seekBar.getMax();
        // Progress runs opposite to alpha: with max 100, progress 40 gives 60/100*255 = 153,
        // progress 0 gives 255 (opaque) and progress max gives 0.
        int colorAlpha = (int) ((max - progress) * 1f / max * 255f);
        alpha = colorAlpha > 255 ? 255 : (colorAlpha < 0 ? 0 : colorAlpha);
        // blendColor keeps bgColor's RGB and swaps in the new alpha.
        this.bgColor = blendColor(alpha, bgColor);

        dispatchColor(bgColor);
    }

    private int getTextAlpha() {
        return Color.alpha(bgColor);
    }

    private int blendColor(int alpha, int color) {
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            alphaSeekBar.setEnabled(true);
        } else {
            alphaSeekBar.setEnabled(false);
        }
    }

    @Override
    public void onGestureEnd() {
    }

    @Override
    public void onPointerMove(int color, float x, float y) {
        // At full progress the alpha is 0. Moving the bar back to 0 runs onProgressChanged, which
        // sets alpha to 255 and dispatches once. Only then is the picked colour blended, so it
        // comes out visible.
        resetProgressIfFull();

        this.bgColor = blendColor(alpha, color);
        dispatchColor(bgColor);
    }

    @Override
    public void onPointerDown(int color, float x, float y) {
        resetProgressIfFull();

        this.bgColor = blendColor(alpha, color);
        dispatchColor(bgColor);
    }

    private void resetProgressIfFull() {
        if (alphaSeekBar.getProgress() == alphaSeekBar.getMax()) {
            // reset to 0 progress
            alphaSeekBar.setProgress(0);
        }
    }


    /**
     * If the activity doesn't implement OnBackgroundColorListener, listener2 stays null and
     * colours are dropped.
     */
    public void dispatchColor(int bgColor) {
        if (listener2 != null) {
            listener2.onBackgroundColorChanged(bgColor);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (colorPad != null) {
            // Releases the pad's scaled bitmap when the view goes; the null check covers a view
            // that was never created.
            colorPad.clearScaledBitmap();
        }
    }
}
