package com.nordetix.doubleexposurelib.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The square area of the path cut screen that holds the JigsawRenderer.
 */
public class JigsawLayout extends FrameLayout {
    public JigsawLayout(Context context) {
        super(context);
    }

    public JigsawLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
