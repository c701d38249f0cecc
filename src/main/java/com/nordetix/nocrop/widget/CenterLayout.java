/*
 * Container that stacks every child centred in its own area. onMeasure takes its own size from
 * View's default measure, then measures each child against that size. onLayout centres each child
 * using those measured sizes, so a layout pass depends on the measure pass before it.
 */
package com.nordetix.nocrop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class CenterLayout extends ViewGroup {
	public CenterLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public CenterLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CenterLayout(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int childCount = getChildCount();
		if (childCount > 0) {
			for (int i = 0; i < childCount; i++) {
				View child = getChildAt(i);
				measureChild(child);
			}
		}
	}

	private void measureChild(View child) {
		LayoutParams params = child.getLayoutParams();
		if (params != null) {
			int childWidth = params.width;
			int childHeight = params.height;
			int widthSpec = makeChildMeasureSpec(childWidth, getMeasuredWidth());
			int heightSpec = makeChildMeasureSpec(childHeight,
					getMeasuredHeight());
			child.measure(widthSpec, heightSpec);
		}
	}

	private int makeChildMeasureSpec(int measureSize, int parentSize) {
		int count = 0;
		// -2 is WRAP_CONTENT and gets at most the parent size, and -1 is MATCH_PARENT and gets
		// exactly the parent size. A positive size is used exactly, while zero or another negative
		// value falls to UNSPECIFIED with the parent size as a hint.
		if (measureSize == -2) {
			count = MeasureSpec.makeMeasureSpec(parentSize,
					MeasureSpec.AT_MOST);
		} else if (measureSize == -1) {
			count = MeasureSpec.makeMeasureSpec(parentSize,
					MeasureSpec.EXACTLY);
		} else if (measureSize > 0) {
			count = MeasureSpec.makeMeasureSpec(measureSize,
					MeasureSpec.EXACTLY);
		} else {
			count = MeasureSpec.makeMeasureSpec(parentSize,
					MeasureSpec.UNSPECIFIED);
		}
		return count;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int childCount = getChildCount();
		if (childCount > 0) {
			for (int i = 0; i < childCount; i++) {
				View child = getChildAt(i);
				layoutChild(child);
			}
		}
	}

	private void layoutChild(View child) {
		int parentWidth = getMeasuredWidth();
		int parentHeight = getMeasuredHeight();
		int childWidth = child.getMeasuredWidth();
		int childHeight = child.getMeasuredHeight();
		// Integer division halves the spare space, so a 101-wide child in a 300-wide parent starts
		// at 99. A child larger than the parent gets a negative offset and overflows both sides
		// equally.
		int left = (parentWidth - childWidth) / 2;
		int top = (parentHeight - childHeight) / 2;
		int right = left + childWidth;
		int bottom = top + childHeight;
		child.layout(left, top, right, bottom);
	}
}
