/*
 * Universal Image Loader displayer that resizes the ImageView so that, at the view's width, its
 * height follows the bitmap's aspect ratio, then stretches the bitmap to fill the view. When the
 * view has no width yet, it waits for one global layout pass to learn the width before sizing.
 */
package com.nordetix.moreapp.util;

import android.graphics.Bitmap;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

public class BoundDisplayer implements BitmapDisplayer {
	@Override
	public void display(Bitmap bitmap, ImageAware img, LoadedFrom loadedFrom) {
		int showWidth = img.getWidth();
		final ImageView imageView = (ImageView) img.getWrappedView();
		// Width over height. An 800x400 bitmap gives a ratio of 2.0, so a 600-pixel-wide view gets
		// height 300, and a 601-pixel view also gets 300 because the int cast drops the .5.
		final float ratio = (float) bitmap.getWidth() / bitmap.getHeight();
		if (showWidth == 0) {
			imageView.getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListener() {

				@Override
				public void onGlobalLayout() {
					int width = imageView.getWidth();
					imageView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
					LayoutParams param = imageView.getLayoutParams();
					param.width = width;
					param.height = (int) (width / ratio);
					imageView.setLayoutParams(param);
				}

			});
		} else {
			imageView.getLayoutParams().width = showWidth;
			imageView.getLayoutParams().height = (int) (showWidth / ratio);
		}

		// FIT_XY does not distort the bitmap here, because the box was given the bitmap's own
		// ratio.
		imageView.setScaleType(ScaleType.FIT_XY);
		img.setImageBitmap(bitmap);
	}
}
