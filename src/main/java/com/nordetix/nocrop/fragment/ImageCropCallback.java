/*
 * Callbacks a crop host implements: processing start, success with the saved path, failure, and
 * supplying the processing arguments.
 */
package com.nordetix.nocrop.fragment;

import android.os.Bundle;

public interface ImageCropCallback {
	public void onProcessStart();
	
	public void onProcessSuccess(String path);
	
	public Bundle getProcessArgs();
	
	public void onProcessFailed();
}
