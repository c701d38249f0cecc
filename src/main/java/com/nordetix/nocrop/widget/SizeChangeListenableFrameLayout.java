package com.nordetix.nocrop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout that reports its size changes: onBoundsChanged(0, height, width, 0), so a height
 * of 0 (no panel inside) comes as top 0 and an open panel's height as its top offset.
 */
public class SizeChangeListenableFrameLayout extends FrameLayout {
    private BoundsChangeListener listener;

    public SizeChangeListenableFrameLayout(Context context) {
        super(context);
    }

    public SizeChangeListenableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSizeChangeListener(BoundsChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (listener != null) {
            listener.onBoundsChanged(0, h, w, 0);
        }
    }
}
