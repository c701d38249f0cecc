/*
 * Confirm button handler for a SettingFragment dialog. It closes the dialog, records a logout
 * event and then calls the fragment's logout.
 */
package com.nordetix.nocrop.fragment;

import android.content.DialogInterface;

import com.nordetix.nocrop.analytics.LoginLogger;

class ClearCacheConfirmListener implements DialogInterface.OnClickListener {

	final SettingFragment fragment;
	
	ClearCacheConfirmListener(SettingFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		LoginLogger.logLogout(fragment.getActivity());
		fragment.logout();

	}

}
