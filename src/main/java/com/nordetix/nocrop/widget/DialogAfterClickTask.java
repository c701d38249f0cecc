/*
 * Runnable posted by SelfiePromoDialog after its like_it_button is clicked. It re-enables the
 * remind preference, starts capture through the dialog's callback, then dismisses the dialog.
 */
package com.nordetix.nocrop.widget;

import com.nordetix.nocrop.prefs.RemindPrefs;

class DialogAfterClickTask implements Runnable{

	final SelfiePromoDialog dialog;
	
	DialogAfterClickTask(SelfiePromoDialog dialog){
		this.dialog = dialog;
	}
	
	@Override
	public void run() {
		RemindPrefs.enableRemindDialog(dialog.appContext);
		dialog.callback.startCapture();
		//dismiss of dialog
		dialog.dismiss();
	}
}
