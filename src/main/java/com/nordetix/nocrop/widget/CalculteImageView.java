/*
 * Image view whose measured size ignores its layout constraints: the width is the screen width
 * less 30dp, and the height is half that width.
 */
package com.nordetix.nocrop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.nordetix.nocrop.utils.DisplayUtils;

public class CalculteImageView extends ImageView {
	private Context context;

	public CalculteImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	public CalculteImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public CalculteImageView(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = getResources().getDisplayMetrics().widthPixels;
		width = width - DisplayUtils.dpToPx(context, 30);
		// If 30dp converts to 90 pixels on a 1080-pixel-wide screen, the view measures 990 by 495.
		int height = (int) (width * 0.5F);
		this.setMeasuredDimension(width, height);
	}
}
