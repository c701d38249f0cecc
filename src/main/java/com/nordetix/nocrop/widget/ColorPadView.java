/*
 * Colour picker that draws the colorpad image scaled to the view and reports the pixel colour
 * under the finger. At construction only the image bounds are read, to fix the aspect ratio. The
 * scaled bitmap is built on the first draw and reused until clearScaledBitmap. Touches do nothing
 * until that bitmap exists. A marker drawable is drawn centred on the last picked point.
 */
package com.nordetix.nocrop.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.nordetix.nocrop.R;

public class ColorPadView extends View {

	private TouchTransformListener listener;
	private int selectedColor = 0xffffffff;
	private int pickX, pickY;
	private Rect bounds = new Rect();
	private int bitmapWidth;
	private int bitmapHeight;
	private float aspectRatio;
	private Bitmap scaledBitmap;
	private Drawable markerDrawable;

	public ColorPadView(Context context) {
		super(context);
		initFromResources();
	}

	public ColorPadView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initFromResources();
	}

	public ColorPadView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initFromResources();
	}

	private void initFromResources() {

		// Getting the original size of the input bitmap
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(getResources(), R.drawable.colorpad,
				options);
		bitmapWidth = options.outWidth;
		bitmapHeight = options.outHeight;
		// onMeasure derives the height from this ratio; for example, a 400 by 200 image measured
		// 300 wide gives a height of 150.
		aspectRatio = ((float) bitmapWidth) / bitmapHeight;

		markerDrawable = getResources()
				.getDrawable(R.drawable.color_pick_marker);
	}

	public void clearScaledBitmap() {
		this.scaledBitmap = null;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			// Coordinates are checked against the scaled bitmap, which keeps getPixel in range.
			// Points exactly on the left or top edge are rejected as well.
			if (scaledBitmap != null && event.getX() > 0 && event.getY() > 0
					&& event.getY() < scaledBitmap.getHeight()
					&& event.getX() < scaledBitmap.getWidth()) {
				selectedColor = scaledBitmap.getPixel((int) event.getX(),
						(int) event.getY());
				pickX = Math.round(x);
				pickY = Math.round(y);

				if (listener != null) {
					listener.onPointerDown(selectedColor, pickX, pickY);
				}
				invalidate();
			}
			break;
		case MotionEvent.ACTION_UP:
			// On release the listener gets onGestureEnd and then onPointerMove. onPointerMove
			// carries the last picked colour and point, not the release position.
			if (scaledBitmap != null && listener != null) {
				listener.onGestureEnd();
				listener.onPointerMove(selectedColor, pickX, pickY);
			}
			break;
		}
		return true;
	}

	public void setOnColorPickingListener(TouchTransformListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = measureDimension(widthMeasureSpec, bitmapWidth);
		setMeasuredDimension(width, (int) (width / aspectRatio));
	}

	public int measureDimension(int measureSpec, int desired) {
		int result = 0;
		int specSize = MeasureSpec.getSize(measureSpec);
		switch (MeasureSpec.getMode(measureSpec)) {
		case MeasureSpec.UNSPECIFIED:
			result = desired;
			break;
		case MeasureSpec.AT_MOST:
			// AT_MOST takes the smaller of the offered size and the image width, while UNSPECIFIED
			// takes the image width.
			result = Math.min(specSize, desired);
			break;
		case MeasureSpec.EXACTLY:
			result = specSize;
			break;
		}
		return result;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Create the scaled bitmap to cache and avoid memory recreation next
		// time
		if (scaledBitmap == null) {
			scaledBitmap = Bitmap.createScaledBitmap(
					BitmapFactory.decodeResource(getResources(),
							R.drawable.colorpad), getMeasuredWidth(),
					getMeasuredHeight(), false);
			// The bitmap is scaled to the measured size, so drawing it into bounds needs no
			// further scaling. After clearScaledBitmap, the next draw picks up a new size.
			bounds = new Rect(0, 0, getMeasuredWidth(), getMeasuredHeight());

			// Until the first pick, the marker sits 10 pixels in from the top-right corner.
			pickX = getMeasuredWidth() - 10;
			pickY = 10;
		}

		// Draw the bitmap
		canvas.drawBitmap(scaledBitmap, null, bounds, null);

		// Center the marker on the picked point
		int width2 = markerDrawable.getIntrinsicWidth() / 2;
		int height2 = markerDrawable.getIntrinsicHeight() / 2;
		markerDrawable.setBounds(pickX - width2, pickY - height2, pickX
				+ width2, pickY + height2);
		markerDrawable.draw(canvas);
	}
}
