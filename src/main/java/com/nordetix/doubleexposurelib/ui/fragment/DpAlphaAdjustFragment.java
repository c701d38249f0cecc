/*
 * Holds two seek bars for underlay and overlay alpha. It forwards every progress change, and the
 * end of each drag, to the host context when that context implements AlphaAdjustListener. Starting
 * values come from integer resources, and applyDefaultAlpha may then replace the overlay value
 * according to FilterTypeResolver's type. The listeners are attached before the starting progress
 * is set, so the host gets the initial values through the same callbacks.
 */
package com.nordetix.doubleexposurelib.ui.fragment;

import android.content.Context;
import android.view.View;
import android.widget.SeekBar;

import com.nordetix.doubleexposurelib.R;
import com.nordetix.doubleexposurelib.common.FilterTypeResolver;

public class DpAlphaAdjustFragment extends BaseFragment implements SeekBar.OnSeekBarChangeListener {

    SeekBar underlaySeekBar, overlaySeekBar;

    int overlayAlpha, underlayAlpha;

    AlphaAdjustListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof AlphaAdjustListener) {
            this.listener = (AlphaAdjustListener) context;
        }
    }

    @Override
    public int getLayoutId() {

        return R.layout.dp_fragment_alpha_adjust;
    }

    @Override
    protected void initView(View contentView) {

        super.initView(contentView);
        underlaySeekBar = (SeekBar) contentView.findViewById(R.id.underlay_alpha_seekbar);
        overlaySeekBar = (SeekBar) contentView.findViewById(R.id.overlay_alpha_seekbar);

        overlayAlpha = getResources().getInteger(R.integer.default_overlay_alpha);
        underlayAlpha = getResources().getInteger(R.integer.default_underlay_alpha);

        // Must run after the resource defaults are read, or those reads would overwrite the
        // overlay value chosen by type.
        applyDefaultAlpha();
        underlaySeekBar.setOnSeekBarChangeListener(this);
        overlaySeekBar.setOnSeekBarChangeListener(this);

        // Set after the listener is attached, so a change from the bar's current progress reaches
        // the host as an ordinary alpha callback.
        underlaySeekBar.setProgress(underlayAlpha);
        overlaySeekBar.setProgress(overlayAlpha);

    }

    public void applyDefaultAlpha() {
        // Types 101 and 103 give 50 and type 102 gives 100. Any other type keeps the resource
        // default. The underlay value is never changed here.
        switch (FilterTypeResolver.getType(context)) {
            case 101:
                overlayAlpha = 50;
                break;
            case 102:
                overlayAlpha = 100;
                break;
            case 103:
                overlayAlpha = 50;
                break;

        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // With no host listener the bars still move, but nothing is reported.
        if (listener != null) {
            int viewId = seekBar.getId();
            if (viewId == R.id.underlay_alpha_seekbar) {
                listener.onUnderlayAlphaChanged(progress);
            } else if (viewId == R.id.overlay_alpha_seekbar) {
                listener.onOverlayAlphaChanged(progress);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

        if (listener != null) {
            listener.onAlphaAdjustFinished();
        }
    }
}
