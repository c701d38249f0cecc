/*
 * Offers undo and reset buttons and an eraser-size seek bar, and forwards each of them to the host
 * context when that context implements EraserListener. The size range in pixels is read from
 * dimension resources, and the bar's progress is mapped into it linearly.
 */
package com.nordetix.doubleexposurelib.ui.fragment;

import android.content.Context;
import android.view.View;
import android.widget.SeekBar;

import com.nordetix.doubleexposurelib.R;

public class EraserFragment extends BaseFragment implements View.OnClickListener,SeekBar.OnSeekBarChangeListener {

    View undoView, resetView;

    SeekBar sizeSeekBar;

    /**
     * Pixel bounds read in initView. Progress 0 maps to minSize.
     */
    private int minSize, maxSize;

    EraserListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_eraser;
    }

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);
        if (context instanceof EraserListener) {
            listener = (EraserListener) context;
        }
    }

    @Override
    protected void initView(View contentView) {

        super.initView(contentView);
        minSize = getResources().getDimensionPixelSize(R.dimen.dp_min_eraser_size);
        maxSize = getResources().getDimensionPixelSize(R.dimen.dp_max_eraser_size);
        sizeSeekBar = (SeekBar) contentView.findViewById(R.id.eraser_size_seek_bar);
        undoView = contentView.findViewById(R.id.undo);
        resetView = contentView.findViewById(R.id.reset);
        resetView.setOnClickListener(this);
        undoView.setOnClickListener(this);
        sizeSeekBar.setOnSeekBarChangeListener(this);

    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            int viewId = v.getId();
            if (viewId == R.id.reset) {
                listener.onReset();
            } else if (viewId == R.id.undo) {
                listener.onUndo();
            }

        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (listener != null){
            // Divides by 100, so progress 100 gives maxSize. Example with minSize 10 and maxSize
            // 60: progress 30 gives scale 0.3 and a size of 10 + (int)(0.3 * 50) = 25. The cast
            // drops fractional pixels.
            float scale = progress/100f;
            int size = minSize + (int) (scale*(maxSize-minSize));
            listener.onEraserSizeChanged(size);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
