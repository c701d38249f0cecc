/*
 * Dialog button handler that only closes the dialog. onClick never uses the SettingFragment it
 * holds.
 */
package com.nordetix.nocrop.fragment;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {

	final SettingFragment fragment;
	
	DialogDismissListener(SettingFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {

		dialog.dismiss();

	}

}
