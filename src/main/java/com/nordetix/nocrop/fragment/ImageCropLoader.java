/*
 * Background task that decodes the fragment's image file, sampled to maxSize on both sides and
 * rotated, into fragment.bitmap. It then posts either the bitmap setter or the error notifier to
 * the UI thread.
 */
package com.nordetix.nocrop.fragment;

import com.nordetix.moreapp.util.RCImageUtils;

class ImageCropLoader implements Runnable {
	final ImageCropFragment fragment;
	
	 ImageCropLoader(ImageCropFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void run() {
		
		try{
			fragment.bitmap = RCImageUtils.decodeSampledBitmapFromFile(
					fragment.imagePath, fragment.maxSize, fragment.maxSize, fragment.rotation);
			// A null bitmap is turned into an exception so it takes the same error path as a
			// decode failure.
			if (fragment.bitmap == null) {
				throw new Exception();
			} else {
				fragment.getActivity().runOnUiThread(new ImageCropBitmapSetter(this));
			}

		}catch (Exception e){
			// The error is reported only when a callback is set.
			if (fragment.cropCallback != null) {
				fragment.getActivity().runOnUiThread(new ImageCropErrorNotifier(this));
			}
		}
	
		finally{
		// Runs on this background thread whether decoding succeeded or failed.
		fragment.hideProgress();
		}
		
	}
    
	

}
