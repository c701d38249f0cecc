/*
 * Posted to the UI thread by ImageCropLoader when decoding fails, so the failure is reported
 * through the fragment's crop callback.
 */
package com.nordetix.nocrop.fragment;

class ImageCropErrorNotifier implements Runnable {
       final ImageCropLoader loader;
       
       ImageCropErrorNotifier(ImageCropLoader loader){
    	   this.loader = loader;
       }
      @Override
      public void run() {
    	  loader.fragment.cropCallback.onProcessFailed();
      }
	
}
