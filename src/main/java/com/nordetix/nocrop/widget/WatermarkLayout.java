/*
 * Sizes every child to the largest box of the current LayoutRatio that fits this view and centres
 * it. onMeasure and onLayout both compute that box with measureOutputSize. setLayoutRatio with a
 * different instance notifies DismissListener children, then measures again and requests a new
 * layout. The default ratio is 1:1.
 */
package com.nordetix.nocrop.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.nordetix.nocrop.bean.LayoutRatio;

/**
 * A view group that lays out its children centered at the current layout ratio.
 *
 */

public class WatermarkLayout extends ViewGroup {

    private LayoutRatio layoutRatio;

	public WatermarkLayout(Context context, AttributeSet attrs) {
		super(context, attrs);		
		initLayout();
	}
	
	private void initLayout(){
		this.setWillNotDraw(false);
		layoutRatio = new LayoutRatio(getContext(),1, 1);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The view's own size comes from the default ViewGroup measurement; only the children get
		// the ratio box.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int childCount = getChildCount();

		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		
		int [] sizeSpec = measureOutputSize(widthSize, heightSize);
		int destWidth = sizeSpec[0];
		int destHeight = sizeSpec[1];

		if (childCount > 0) {
			for (int i = 0; i < childCount; i++) {
				View child = getChildAt(i);
				child.measure(MeasureSpec.makeMeasureSpec(sizeSpec[0], MeasureSpec.EXACTLY),
						MeasureSpec.makeMeasureSpec(sizeSpec[1], MeasureSpec.EXACTLY));
			}
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = getMeasuredWidth();
		int height = getMeasuredHeight();
		
		int [] sizeSpec = measureOutputSize(width, height);

		layoutChildren(sizeSpec);
	}

    protected void layoutChildren(int [] sizeSpec){
        final int childCount = this.getChildCount();
        // Example: a 1000×800 view with a 1000×500 box places children at (0, 150).
        final int leftPos = (getMeasuredWidth() - sizeSpec[0]) / 2;
        final int topPos = (getMeasuredHeight() - sizeSpec[1]) / 2;
        for (int i = 0; i < childCount; i++) {
            this.getChildAt(i).layout(leftPos, topPos, leftPos + sizeSpec[0], topPos + sizeSpec[1]);
        }
    }

    public void setLayoutRatio(LayoutRatio layoutRatio) {
        // Compared by identity, so setting the same instance again does nothing.
        if(null != layoutRatio && layoutRatio != this.layoutRatio){
            this.layoutRatio = layoutRatio;
            remeasureChildren();
        }
    }

    public LayoutRatio getLayoutRatio() {
        return layoutRatio;
    }

    private void remeasureChildren(){
        // The current size is reused as exact specs, so the view keeps its bounds and only the
        // child box changes.
        final int width = MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY);
        final int height = MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY);

        final int childCount = this.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = this.getChildAt(i);
            if(child instanceof DismissListener){
                ((DismissListener) child).onDismiss();
            }
        }

        measure(width,height);
        requestLayout();
    }

    	
	/**
	 * The ratio is width over height. Example: ratio 2 in a 1000×800 area is wider than 1.25,
	 * giving 1000×500; ratio 0.5 gives 400×800.
	 */
	protected int [] measureOutputSize(int widthSize, int heightSize) {
    	int width = 0;
		int height = 0;
		float lratio = layoutRatio.ratioValue();
			
		if (lratio > (float) widthSize / (float) heightSize) { 
			width = widthSize + 0;
			height = Math.round((float) width / lratio) + 0;
		} else {
			height = heightSize + 0;
			width = Math.round((float) height * lratio) + 0;
		}
		
		return new int [] {width, height};
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}	
	

}
