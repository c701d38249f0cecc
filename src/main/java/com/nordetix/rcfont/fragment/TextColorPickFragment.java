/*
 * Fragment that pairs a ColorPadView with a RadioGroup and a SeekBar for picking a text color.
 * Each pick or alpha change is reported to the host activity when the activity implements
 * ColorPickedListener. The state is mode, the two alphas and the two colors. It is saved in
 * onSaveInstanceState and read back in both onCreateView and onViewStateRestored. The seek bar is
 * inverted: progress 0 means alpha 255.
 */
package com.nordetix.rcfont.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import com.nordetix.rcfont.R;
import com.nordetix.rcfont.widget.ColorPadView;
import com.nordetix.rcfont.widget.OnColorPickingListener;

/**
 * @desc you can switch the color mode between text color and stroke color;
 * the picked color and alpha are applied to the text color
 */

public class TextColorPickFragment extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener, OnColorPickingListener {

    /**
     * Bundle keys for saved state. The textColorKey value matches the argument name newInstance
     * writes, so onCreate reads that argument through it.
     */
    private final String modeKey = "mode";
    private final String colorAlphaKey = "color_alpha";
    private final String strokeAlphaKey = "stroke_alpha";
    private final String textColorKey = "text_color";
    private final String strokeColorKey = "stroke_color";

    protected RadioGroup colorTypeGroup;
    protected SeekBar alphaSeekBar;
    protected ColorPadView colorPadView;
    /**
     * 1 selects the inner text-color radio button and 2 the outer one. The mode decides which
     * alpha the seek bar shows.
     */
    private int mode = 1;
    private int colorAlpha = 255;
    private int strokeAlpha = 255;
    private int textColor = 0x00000000;
    private int strokeColor = 0xFFFFFFFF;

    private ColorPickedListener listener;

    /**
     * onCreate reads this argument from getArguments(), so the fragment relies on being created
     * with arguments such as these.
     */
    public static TextColorPickFragment newInstance(int textcolor) {
        TextColorPickFragment fragment = new TextColorPickFragment();
        Bundle args = new Bundle();
        args.putInt("text_color", textcolor);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        textColor = args.getInt(textColorKey);
        // The starting alpha is the text color's alpha byte. For example, 0x80FF0000 gives 128.
        colorAlpha = getColorAlpha();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof ColorPickedListener) {
            listener = (ColorPickedListener) activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // inflateView must run first because it assigns colorPadView, colorTypeGroup and
        // alphaSeekBar, which are used below.
        View rootView = inflateView(inflater, container);
        colorPadView.setOnColorPickingListener(this);
        // Saved values win where their key is present. Without saved state, the text alpha comes
        // from textColor and the stroke alpha is 255.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(modeKey))
                mode = savedInstanceState.getInt(modeKey);
            if (savedInstanceState.containsKey(colorAlphaKey)) {
                colorAlpha = savedInstanceState.getInt(colorAlphaKey);
            }
            if (savedInstanceState.containsKey(strokeAlphaKey)) {
                strokeAlpha = savedInstanceState.getInt(strokeAlphaKey);
            }
            if (savedInstanceState.containsKey(textColorKey)) {
                textColor = savedInstanceState.getInt(textColorKey);
            }
            if (savedInstanceState.containsKey(strokeColorKey)) {
                strokeColor = savedInstanceState.getInt(strokeColorKey);
            }
        } else {
            colorAlpha = getColorAlpha();
            strokeAlpha = getDefaultAlpha();
        }
        // Progress is (255 - alpha) * 100 / 255, truncated. For example, alpha 255 gives 0, alpha
        // 128 gives 49, and alpha 0 gives 100.
        if (mode == 1) {
            colorTypeGroup.check(R.id.text_color_inner);
            int progress = (int) ((255 - colorAlpha) * 100 / 255.0f);
            alphaSeekBar.setProgress(progress);
        } else {
            colorTypeGroup.check(R.id.text_color_outter);
            int progress = (int) ((255 - strokeAlpha) * 100 / 255.0f);
            alphaSeekBar.setProgress(progress);
        }
        // The seek bar listener is attached after the initial progress is set.
        alphaSeekBar.setOnSeekBarChangeListener(this);
        rootView.setOnClickListener(this);
        return rootView;
    }

    /**
     * Inflates the layout and fills the three view fields. An override must assign them too, since
     * onCreateView uses all three.
     */
    protected View inflateView(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.fragment_text_colorlib, container, false);
        colorTypeGroup = (RadioGroup) rootView.findViewById(R.id.text_color_type);
        colorTypeGroup.setOnCheckedChangeListener(this);

        alphaSeekBar = (SeekBar) rootView.findViewById(R.id.color_seekbar);
        colorPadView = (ColorPadView) rootView.findViewById(R.id.color_picker_grid_panel);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Frees the pad's scaled bitmap with the view. The null check covers a view that was never
        // created.
        if (colorPadView != null)
            colorPadView.clearScaledBitmap();
    }

    @SuppressLint("NewApi")
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Keys missing from the bundle leave the current values unchanged. The seek bar and radio
        // group are not updated here.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(modeKey))
                mode = savedInstanceState.getInt(modeKey);
            if (savedInstanceState.containsKey(colorAlphaKey)) {
                colorAlpha = savedInstanceState.getInt(colorAlphaKey);
            }
            if (savedInstanceState.containsKey(strokeAlphaKey)) {
                strokeAlpha = savedInstanceState.getInt(strokeAlphaKey);
            }
            if (savedInstanceState.containsKey(textColorKey)) {
                textColor = savedInstanceState.getInt(textColorKey);
            }
            if (savedInstanceState.containsKey(strokeColorKey)) {
                strokeColor = savedInstanceState.getInt(strokeColorKey);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // All five values are written so onCreateView or onViewStateRestored can restore them.
        outState.putInt(modeKey, mode);
        outState.putInt(colorAlphaKey, colorAlpha);
        outState.putInt(strokeAlphaKey, strokeAlpha);
        outState.putInt(textColorKey, textColor);
        outState.putInt(strokeColorKey, strokeColor);
        super.onSaveInstanceState(outState);
    }

    /**
     * Keeps the color's RGB and replaces its alpha. For example, withAlpha(128, 0xFFFF0000) is
     * 0x80FF0000.
     */
    private int withAlpha(int alpha, int color) {
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    private int getColorAlpha() {
        return Color.alpha(textColor);
    }

    private int getDefaultAlpha() {
        return 0xFF;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The seek bar listener is detached while progress changes. Without this, switching mode
        // would run onProgressChanged and overwrite colorAlpha and textColor.
        alphaSeekBar.setOnSeekBarChangeListener(null);
        if (checkedId == R.id.text_color_inner) {
            alphaSeekBar.setEnabled(true);
            mode = 1;
            int progress = (int) ((255 - colorAlpha) * 100 / 255.0f);
            alphaSeekBar.setProgress(progress);
        } else if (checkedId == R.id.text_color_outter) {
            mode = 2;
            int progress = (int) ((255 - strokeAlpha) * 100 / 255.0f);
            alphaSeekBar.setProgress(progress);
        }
        alphaSeekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int max = seekBar.getMax();
        // Inverse of the progress formula, clamped to 0 to 255. With max 100, progress 0 gives
        // 255, progress 50 gives 127, and progress 100 gives 0.
        int alpha = (int) ((max - progress) * 1.0f / max * 255);
        colorAlpha = alpha > 0xFF ? 0xFF : (alpha < 0 ? 0 : alpha);
        // fromUser is not checked, so setProgress calls made while this listener is attached also
        // change and report textColor.
        textColor = withAlpha(colorAlpha, textColor);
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
        // The seek bar is enabled only while the button is checked.
        if (isChecked) {
            alphaSeekBar.setEnabled(true);
        } else {
            alphaSeekBar.setEnabled(false);
        }
    }

    @Override
    public void onColorPicked(int color, float x, float y) {
        // The alpha reset runs before the alpha is applied, so a pick made at full transparency
        // comes out opaque.
        resetProgressIfMax();
        textColor = withAlpha(colorAlpha, color);
        notifyColorChanged(textColor);
    }

    /**
     * At max progress the alpha is 0. Setting progress to 0 fires onProgressChanged, which sets
     * colorAlpha back to 255 before a picked color uses it.
     */
    private void resetProgressIfMax() {
        if (alphaSeekBar.getProgress() == alphaSeekBar.getMax()) {
            alphaSeekBar.setProgress(0);
        }
    }

    @Override
    public void onPickingCancelled() {

    }

    @Override
    public void onColorPicking(int color, float x, float y) {
        // Same handling as onColorPicked, so the color is reported continuously while the user
        // drags on the pad.
        resetProgressIfMax();
        textColor = withAlpha(colorAlpha, color);
        notifyColorChanged(textColor);
    }

    /**
     * The listener is set in onAttach only when the activity implements ColorPickedListener.
     * Otherwise changes are kept here but not reported.
     */
    private void notifyColorChanged(int color) {
        if (listener != null) {
            listener.onColorPicked(color);
        }
    }

}
