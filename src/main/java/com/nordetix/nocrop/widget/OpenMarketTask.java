/*
 * Runnable posted after the promo's use_selfie_button is clicked. It opens the tracking download
 * URL for the promoted package through RCAppUtils, then dismisses the dialog.
 */
package com.nordetix.nocrop.widget;

import com.nordetix.moreapp.util.RCAppUtils;

class OpenMarketTask implements Runnable{

	final SelfiePromoDialog dialog;
	
	OpenMarketTask(SelfiePromoDialog dialog){
		this.dialog = dialog;
	}
	
	@Override
	public void run() {

		RCAppUtils.startApplicationByDownloadUrl(dialog.appContext, "http://ad.apps.fm/TRACKING_LINK_ID", "com.nordetix.selfiecamera");
		dialog.dismiss();
	}
}
