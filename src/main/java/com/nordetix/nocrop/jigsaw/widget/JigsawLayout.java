/*
 * Lays out children through CenterLayout, then scales each one uniformly so it fits the
 * container's measured size while keeping its aspect ratio. Rendering uses a software layer, and
 * drawChildren draws every child onto a canvas the caller supplies.
 */
package com.nordetix.nocrop.jigsaw.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.nordetix.nocrop.widget.CenterLayout;

/**
 * 类作用:  拼图区域
 */
public class JigsawLayout extends CenterLayout {

    public JigsawLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupLayer();
    }

    public JigsawLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupLayer();
    }

    public JigsawLayout(Context context) {
        super(context);
        setupLayer();
    }

    private void setupLayer() {
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        int childNumber = getChildCount();
        if (childNumber > 0) {
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            for (int index = 0; index < childNumber; index++) {
                View childView = getChildAt(index);
                fitChildToBounds(childView, width, height);
            }
        }
    }

    private void fitChildToBounds(View child, int width, int height) {
        // Example: a 1000x800 container and a 500x500 child give min(2, 1.6) = 1.6, so the child
        // fills the height.
        float multiple = Math.min(width / (float) child.getMeasuredWidth(), height / (float) child.getMeasuredHeight());
        child.setScaleX(multiple);
        child.setScaleY(multiple);
    }

    public void drawChildren(Canvas canvas) {
        int countFrom = 0;
        int childNumber = getChildCount();
        while (countFrom < childNumber) {
            View childView = getChildAt(countFrom++);
            // View.draw applies neither the child's position nor the scale set above, so each
            // child draws at the canvas origin at its own size.
            childView.draw(canvas);
        }
    }
}
