/*
 * ViewGroupWatermarkWrapper variant that starts with setHasBound(false). It measures each child at
 * exactly its layout-params width and height. It adds a remove icon after the watermark view only
 * if setHasRemoveIcon(true) was called before addWatermark.
 */
package com.nordetix.nocrop.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class RemoveIconWatermarkWrapper extends ViewGroupWatermarkWrapper {

	public RemoveIconWatermarkWrapper(Context context) {
		super(context);
		initDefaults();
	}
	
	private void initDefaults() {
		setHasBound(false);
	}
	
    private boolean hasRemoveIcon;

	public void setHasRemoveIcon(boolean hasRemoveIcon) {
		this.hasRemoveIcon = hasRemoveIcon;
	}

	@Override
    protected void measureChild(View child) {
    	ViewGroup.LayoutParams params = child.getLayoutParams();
    	int width = params.width;
    	int height = params.height;
    	// Children need concrete pixel sizes in their layout params, since each value is passed as
    	// an EXACTLY size.
    	child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    public void addWatermark(View view) {
    	setWatermarkView(view);
    	addView(view);
    	if (hasRemoveIcon) addRemoveIcon();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    	super.onLayout(changed, left, top, right, bottom);
    }
}
