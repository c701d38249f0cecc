/*
 * Lets the user set a text colour and an outline (stroke) colour, each with its own alpha, from
 * one colour pad and one alpha seek bar. Every change is reported through OnTextColorListener. A
 * RadioGroup sets mode to 1 (text) or 2 (stroke), and the bar and pad handlers branch on it to
 * update either textColor with colorAlpha or strokeColor with strokeAlpha. inflateView binds the
 * protected views, and BackgroundColorFragment reuses it. The five colour fields go into the
 * saved-state bundle and are read back in onCreateView and onViewStateRestored. On a fresh start
 * the text alpha comes from the "text_color" argument and the stroke alpha is 255.
 */
package com.nordetix.nocrop.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import com.nordetix.nocrop.R;
import com.nordetix.nocrop.widget.ColorPadView;
import com.nordetix.nocrop.widget.TouchTransformListener;

public class ColorSettingFragment extends ContainerFragment
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener,
        RadioGroup.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener, TouchTransformListener {

    private OnTextColorListener listener;

    /**
     * Only 1 (text tab) and 2 (stroke tab) are ever assigned; the handlers treat anything but 2 as
     * text.
     */
    private int mode = 1;
    /**
     * The alphas stay in 0..255 because onProgressChanged clamps them.
     */
    private int colorAlpha = 0xff;
    private int strokeAlpha = 0xff;

    /**
     * ARGB text colour; it stays 0 until onCreate reads the argument.
     */
    private int textColor = 0;
    private int strokeColor = Color.WHITE;

    // views
    protected RadioGroup modeGroup;
    protected SeekBar alphaSeekBar;
    protected ImageButton resetButton;
    protected ColorPadView colorPad;

    /**
     * Saved-state keys; "text_color" is also the argument key used by newInstance.
     */
    private final String keyMode = "mode";
    private final String keyColorAlpha = "color_alpha";
    private final String keyStrokeAlpha = "stroke_alpha";
    private final String keyTextColor = "text_color";
    private final String keyStrokeColor = "stroke_color";

    public static ColorSettingFragment newInstance(int textColor) {
        ColorSettingFragment fragment = new ColorSettingFragment();
        final Bundle args = new Bundle();
        args.putInt("text_color", textColor);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        textColor = getArguments().getInt("text_color");
        // Same alpha derivation as on a fresh view: 0x80FFFFFF gives 128.
        colorAlpha = getTextAlpha();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof OnTextColorListener) {
            listener = (OnTextColorListener) activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflateView(inflater, container);

        colorPad.setOnColorPickingListener(this);

        // Each key is read only if present, so a missing key keeps the field's current value.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(keyMode)) {
                mode = savedInstanceState.getInt(keyMode);
            }
            if (savedInstanceState.containsKey(keyColorAlpha)) {
                colorAlpha = savedInstanceState.getInt(keyColorAlpha);
            }
            if (savedInstanceState.containsKey(keyStrokeAlpha)) {
                strokeAlpha = savedInstanceState.getInt(keyStrokeAlpha);
            }
            if (savedInstanceState.containsKey(keyTextColor)) {
                textColor = savedInstanceState.getInt(keyTextColor);
            }
            if (savedInstanceState.containsKey(keyStrokeColor)) {
                strokeColor = savedInstanceState.getInt(keyStrokeColor);
            }
        } else {
            colorAlpha = getTextAlpha();
            // Without saved state the outline alpha always restarts at 255, and only the text
            // alpha follows the argument.
            strokeAlpha = getMaxAlpha();
        }

        if (mode == 1) {
            // The progress here uses the same inverse mapping, e.g. colorAlpha 255 gives 0 and 0
            // gives 100. The seek-bar listener is attached only afterwards, so restoring the bar
            // doesn't blend or report a colour.
            modeGroup.check(R.id.mode_color);
            int progress = (int) ((255 - colorAlpha) * 100 / 255f);
            alphaSeekBar.setProgress(progress);
            resetButton.setVisibility(View.INVISIBLE);
        } else {
            modeGroup.check(R.id.mode_stroke);
            int progress = (int) ((255 - strokeAlpha) * 100 / 255f);
            alphaSeekBar.setProgress(progress);
            resetButton.setVisibility(View.VISIBLE);
        }
        alphaSeekBar.setOnSeekBarChangeListener(this);
        view.setOnClickListener(this);

        return view;
    }

    protected View inflateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_container_color_setting, container, false);
        resetButton = (ImageButton) view.findViewById(R.id.alpha_reset);
        // A subclass can replace this listener after calling inflateView.
        resetButton.setOnClickListener(new ResetClickListener(this));

        modeGroup = (RadioGroup) view.findViewById(R.id.mode_tab_layout);
        modeGroup.setOnCheckedChangeListener(this);

        alphaSeekBar = (SeekBar) view.findViewById(R.id.alpha_seek_bar);
        colorPad = (ColorPadView) view.findViewById(R.id.color_pad_view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (colorPad != null) {
            colorPad.clearScaledBitmap();
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        // Reloads the same keys after onCreateView; it updates the fields only, not the bar's
        // position.
        super.onViewStateRestored(savedInstanceState);

        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(keyMode)) {
                mode = savedInstanceState.getInt(keyMode);
            }
            if (savedInstanceState.containsKey(keyColorAlpha)) {
                colorAlpha = savedInstanceState.getInt(keyColorAlpha);
            }
            if (savedInstanceState.containsKey(keyStrokeAlpha)) {
                strokeAlpha = savedInstanceState.getInt(keyStrokeAlpha);
            }
            if (savedInstanceState.containsKey(keyTextColor)) {
                textColor = savedInstanceState.getInt(keyTextColor);
            }
            if (savedInstanceState.containsKey(keyStrokeColor)) {
                strokeColor = savedInstanceState.getInt(keyStrokeColor);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(keyMode, mode);
        outState.putInt(keyColorAlpha, colorAlpha);
        outState.putInt(keyStrokeAlpha, strokeAlpha);
        outState.putInt(keyTextColor, textColor);
        outState.putInt(keyStrokeColor, strokeColor);
        super.onSaveInstanceState(outState);
    }

    private int blendColor(int alpha, int color) {
        // Keeps color's RGB and replaces its alpha, e.g. blendColor(128, 0xFFFF0000) gives
        // 0x80FF0000.
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    private int getTextAlpha() {
        return Color.alpha(textColor);
    }

    private int getMaxAlpha() {
        return 0xff;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The listener is detached while the bar jumps to the other tab's alpha. Otherwise the
        // round trip would drift and notify: colorAlpha 128 gives progress 49, which maps back to
        // 130 and would be blended in and reported.
        alphaSeekBar.setOnSeekBarChangeListener(null);

        int progress;
        switch (checkedId) {
            case R.id.mode_color:
                resetButton.setVisibility(View.INVISIBLE);
                alphaSeekBar.setEnabled(true);
                mode = 1;
                progress = (int) ((255 - colorAlpha) * 100 / 255f);
                alphaSeekBar.setProgress(progress);
                break;
            case R.id.mode_stroke:
                // The stroke tab shows the reset button and leaves the bar's enabled state as it
                // was.
                resetButton.setVisibility(View.VISIBLE);
                mode = 2;
                progress = (int) ((255 - strokeAlpha) * 100 / 255f);
                alphaSeekBar.setProgress(progress);
                break;
        }
        alphaSeekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        final int max = seekBar.getMax();
        // The local variable shadows the field. With max 100, progress 49 gives 51/100*255 =
        // 130.05, truncated to 130.
        int colorAlpha = (int) ((max - progress) * 1f / max * 255f);
        if (mode == 2) {
            // The stroke tab's seek bar sets the outline's alpha, not the text's.
            strokeAlpha = colorAlpha > 255 ? 255 : (colorAlpha < 0 ? 0 : colorAlpha);
            strokeColor = blendColor(strokeAlpha, strokeColor);
            notifyStrokeColorChanged(strokeColor);
            return;
        }
        // The clamp keeps the value in 0..255 for any progress and max.
        this.colorAlpha = colorAlpha > 255 ? 255 : (colorAlpha < 0 ? 0 : colorAlpha);
        textColor = blendColor(this.colorAlpha, textColor);

        notifyColorChanged(textColor);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The alpha bar is usable only while the toggled button is checked.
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
        // The alpha is reset before picking, so a colour picked while the bar is at full
        // transparency isn't invisible.
        resetIfFull();

        if (mode == 2) {
            pickStrokeColor(color);
            return;
        }
        textColor = blendColor(this.colorAlpha, color);

        notifyColorChanged(this.textColor);
    }


    @Override
    public void onPointerDown(int color, float x, float y) {
        resetIfFull();

        if (mode == 2) {
            pickStrokeColor(color);
            return;
        }
        textColor = blendColor(this.colorAlpha, color);

        notifyColorChanged(this.textColor);
    }

    private void resetIfFull() {
        // Progress at max means alpha 0. Setting it to 0 runs onProgressChanged for the current
        // mode, which sets alpha to 255 and reports the old colour once before the picked one is
        // reported.
        if (alphaSeekBar.getProgress() == alphaSeekBar.getMax()) {
            // reset to 0 progress
            alphaSeekBar.setProgress(0);
        }
    }

    /**
     * On the stroke tab a picked colour becomes the outline, with the stroke tab's alpha.
     */
    private void pickStrokeColor(int color) {
        // The picked RGB takes the stroke tab's alpha; text colour and text alpha are untouched.
        strokeColor = blendColor(strokeAlpha, color);
        notifyStrokeColorChanged(strokeColor);
    }

    private void notifyStrokeColorChanged(int strokeColor) {
        // Stroke and text changes are dropped when the activity doesn't implement
        // OnTextColorListener.
        if (listener != null) {
            listener.onStrokeColorChanged(strokeColor);
        }
    }

    private void notifyColorChanged(int textColor) {
        if (listener != null) {
            listener.onTextColorChanged(textColor);
        }
    }
}
