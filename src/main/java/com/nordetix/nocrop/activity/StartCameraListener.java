/*
 * Starts the system camera for StartNoCropActivity and has it write the photo to a temp file
 * exposed as a content Uri. The Uri is saved in activity.imageUri before launch, with read and
 * write grants, so the camera app can write to it.
 */
package com.nordetix.nocrop.activity;

import android.content.Intent;
import android.provider.MediaStore;

import com.nordetix.layoutlib.util.PackageUtils;
import com.nordetix.nocrop.callback.CameraCallback;
import com.nordetix.nocrop.utils.FileUtil;

import java.io.File;

class StartCameraListener implements CameraCallback {
	final StartNoCropActivity activity;

	StartCameraListener(final StartNoCropActivity activity1) {
		this.activity = activity1;
	}

	@Override
	public void startCapture() {
		File file = new File(FileUtil.createTempFilePath() + "photo");
		Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
		activity.imageUri = PackageUtils.getUriForFile(activity, file);
		intent.putExtra("orientation", 0);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.imageUri); // set the image file name
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		// Request code 300 lets the activity's result handler recognise this capture and read the
		// photo from imageUri.
		activity.startActivityForResult(intent, 300);
	}
}
