/*
 * Runs on the UI thread after ImageCropLoader decodes the bitmap. It puts the bitmap into the crop
 * view and then requests garbage collection.
 */
package com.nordetix.nocrop.fragment;

class ImageCropBitmapSetter implements Runnable {
    final ImageCropLoader loader;
	ImageCropBitmapSetter(ImageCropLoader loader){
		this.loader = loader;
	}
	@Override
	public void run() {
		loader.fragment.cropImageView.setImageBitmap(loader.fragment.bitmap);
		System.gc();
	}

}
