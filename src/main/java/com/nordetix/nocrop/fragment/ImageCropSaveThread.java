/*
 * Runs cropAndSave off the UI thread and reports through the fragment's handler. It sends 1003
 * with the saved path, or 1004 for any Throwable, including errors such as running out of memory.
 */
package com.nordetix.nocrop.fragment;

import android.os.Message;

class ImageCropSaveThread extends Thread {
	final ImageCropFragment fragment;
	ImageCropSaveThread(ImageCropFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void run() {
		super.run();
		try {
			String path = fragment.cropAndSave();
			Message msg = fragment.handler.obtainMessage();
			msg.what = 1003;
			msg.obj = path;
			fragment.handler.sendMessage(msg);
		} catch (Throwable e) {
			fragment.handler.sendEmptyMessage(1004);
			e.printStackTrace();
		}

	}

}
