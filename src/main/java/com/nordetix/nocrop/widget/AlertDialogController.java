/*
 * Wraps a dialog and a Handler. Dismissing closes the dialog when one is set, then drops every
 * pending callback and message on the handler.
 */
package com.nordetix.nocrop.widget;

import android.app.AlertDialog;
import android.os.Handler;

public class AlertDialogController {
	private AlertDialog dialog;

	private Handler handler;

	public boolean isDialogShowing() {
		return dialog.isShowing();
	}

	public void dismissDialog() {
		if (null != dialog) {
			dialog.dismiss();
		}
		handler.removeCallbacksAndMessages(null);
	}
}
