/*
 * Re-filters every free image of the jigsaw view on a worker thread. Each image's source file is
 * decoded again at its current bitmap size and rotation, run through the filter, and posted to the
 * UI thread. One refresh runnable is posted after the loop, even when there are no images.
 */
package com.nordetix.nocrop.jigsaw.activity;

import android.graphics.Bitmap;

import com.nordetix.filter.opengl.Filter;
import com.nordetix.moreapp.util.RCImageUtils;
import com.nordetix.nocrop.jigsaw.widget.FreeImage;

class FilterApplyThread extends Thread {

	final FreeJigsawActivity activity;
	final Filter filter;
	FilterApplyThread(FreeJigsawActivity activity, Filter filter) {
		this.activity = activity;
		this.filter = filter;
	}

	@Override
	public void run() {
		if (activity.jigsawView.getFreeImageCount() > 0) {
			// The count is re-read on every pass. A failure on one image only prints its trace, so
			// later images still run.
			for (int i = 0; i < activity.jigsawView.getFreeImageCount(); i++) {
				try {
					FreeImage image = activity.jigsawView
							.getFreeImage(i);
					int width = image.getBitmap().getWidth();
					int height = image.getBitmap().getHeight();
					String imagePath = image.getPath();
					int angle = RCImageUtils.getImageAngle(imagePath);
					Bitmap bitmap = RCImageUtils
							.decodeSampledBitmapFromFile(
									imagePath, width, height,
									angle);
					Bitmap scaledBitmap = Bitmap.createScaledBitmap(
							bitmap, width, height, true);
					final Bitmap bm = filter.filterBitmap(activity.getApplicationContext(),
							scaledBitmap, true);

					activity.runOnUiThread(new FreeJigsawBitmapRunnable(this, image, bm));
				} catch (Throwable throwable) {
					throwable.printStackTrace();
				}
			}
		}
		activity.runOnUiThread(new FreeJigsawRefreshRunnable(this));
	}

}
