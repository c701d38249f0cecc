/*
 * Runs on the view's handler after loading: clears the loading flag, notifies the callback, then
 * redraws.
 */
package com.nordetix.nocrop.jigsaw.widget;

class LoadCompleteRunnable implements Runnable {
	final ImageLoadThread loader;

	LoadCompleteRunnable(ImageLoadThread loader) {
		this.loader = loader;
	}

	@Override
	public void run() {
		loader.view.loading = false;
		loader.callback.onLoadFinished();
		loader.view.invalidate();
	}
}
