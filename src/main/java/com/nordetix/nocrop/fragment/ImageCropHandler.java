/*
 * Receives the save thread's result on the handler's thread. Message 1003 carries the saved path
 * to the crop callback, and message 1004 shows a failure toast. Any message handled while the
 * activity is present ends by unlocking orientation and hiding the progress dialog, whatever its
 * code.
 */
package com.nordetix.nocrop.fragment;

import android.os.Handler;
import android.os.Message;

import com.nordetix.nocrop.R;
import com.nordetix.nocrop.activity.BaseActivity;
import com.nordetix.nocrop.utils.ToastUtils;

class ImageCropHandler extends Handler {
	
	final ImageCropFragment fragment;
    ImageCropHandler(ImageCropFragment fragment){
    	this.fragment = fragment;
    }
	@Override
	public void handleMessage(Message msg) {
		// Messages that arrive after the fragment is detached are dropped entirely, including the
		// unlock and dialog hiding.
		if (fragment.getActivity() != null) {
			switch (msg.what) {
			case 1003: {
				String savePath = (String) msg.obj;
				if (fragment.cropCallback != null) {
					fragment.cropCallback.onProcessSuccess(savePath);
				}
				break;
			}
			case 1004:
				ToastUtils.showToast(fragment.getActivity(),
						R.string.operation_fail, 1);
				break;
			}
			((BaseActivity)fragment.getActivity()).unlockOrientation();
			((BaseActivity)fragment.getActivity()).hideProgressDialog();
		}
		
	}

}
