/*
 * Holds at most one spinner ProgressDialog. show first dismisses any existing dialog. dismiss
 * swallows exceptions from closing and clears the reference even when closing fails, so repeated
 * calls do nothing.
 */
package com.nordetix.nocrop.widget;

import android.app.ProgressDialog;
import android.content.Context;

public class ProgressDialogHelper {

	private ProgressDialog progressDialog;
	
	
	public void dismiss() {
		if (null != progressDialog) {
			try {
				progressDialog.dismiss();
			} catch (Exception e) {
				e.printStackTrace();
			}
			progressDialog = null;
		}
	}
	
	public void show(Context context, boolean cancelable) {
		dismiss();
		progressDialog = new ProgressDialog(context);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setCancelable(cancelable);
		// The one flag controls both back-button cancelling and cancelling by a touch outside.
		progressDialog.setCanceledOnTouchOutside(cancelable);
		progressDialog.show();
	}
}
