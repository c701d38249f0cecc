/*
 * Handles a choice in the resolution dialog. The chosen index picks a Size from AppConfig, which
 * is logged and saved as the result resolution before the dialog closes.
 */
package com.nordetix.nocrop.fragment;

import android.content.DialogInterface;

import com.nordetix.nocrop.AppConfig;
import com.nordetix.nocrop.analytics.HomeLogger;
import com.nordetix.nocrop.bean.Size;
import com.nordetix.nocrop.prefs.ResultPrefs;

class SizeSelectListener implements DialogInterface.OnClickListener {

	final SettingFragment fragment;
	
	SizeSelectListener(SettingFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {

		// which is the tapped row index, so the dialog's rows must be in the same order as
		// AppConfig.getSizes().
		Size size = AppConfig.getSizes()[which];
		
		// The application context, not the activity, is used for both logging and saving.
		HomeLogger.logMenuResolution(
				fragment.getActivity().getApplicationContext(), size.toString());
		ResultPrefs.saveResolution(fragment.getActivity().getApplicationContext(),
				size);
		dialog.dismiss();
	}

}
