/*
 * Background loader that decodes each ImageItem into a FreeImage and appends it straight to the
 * view's shared list, skipping any that throw UnSupportImageException. After the loop it posts
 * LoadCompleteRunnable to the view's handler, so clearing loading and notifying the callback
 * happen on that handler's thread.
 */
package com.nordetix.nocrop.jigsaw.widget;

import com.nordetix.nocrop.exception.UnSupportImageException;

import java.util.List;

class ImageLoadThread extends Thread {
	final List images;
	final int targetWidth;
	final int targetHeight;
	final LoadCallback callback;
	final JigsawView2 view;

	ImageLoadThread(JigsawView2 view, List images, int targetWidth, int targetHeight, LoadCallback callback) {
		super();
		this.view = view;
		this.images = images;
		this.targetWidth = targetWidth;
		this.targetHeight = targetHeight;
		this.callback = callback;
	}

	@Override
	public void run() {
		super.run();
		for (ImageItem item : (List<ImageItem>) images)
			try {
				view.freeImages.add(new FreeImage(view, item.getPath(), item.getInfo(), targetWidth, targetHeight));
			} catch (UnSupportImageException e) {
				e.printStackTrace();
			}
		view.handler.post(new LoadCompleteRunnable(this));
	}
}
