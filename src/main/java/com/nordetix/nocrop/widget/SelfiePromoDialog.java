/*
 * Shows a promotional dialog before capture, or skips it. The constructor builds a non-cancelable
 * dialog, sizes its container and banner to the screen, and wires both buttons. show stores the
 * callback, then either opens the promoted package's market page when that package is installed,
 * shows the dialog when RemindPrefs allows, or calls startCapture at once. Clicks log an event and
 * post a task after clickDelay; the task reads appContext and callback.
 */
package com.nordetix.nocrop.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordetix.moreapp.util.RCAppUtils;
import com.nordetix.nocrop.R;
import com.nordetix.nocrop.analytics.HomeLogger;
import com.nordetix.nocrop.callback.CameraCallback;
import com.nordetix.nocrop.prefs.RemindPrefs;
import com.nordetix.nocrop.utils.AppUtils;
import com.nordetix.nocrop.utils.DisplayUtils;

public class SelfiePromoDialog implements View.OnClickListener{

	private Dialog dialog;
	private View dialogView = null;
	private TextView firstButton, secondButton;
	
	private LinearLayout container;
	private ImageView banner;
	
	/**
	 * Set by createDialog. The posted click tasks read it from here.
	 */
	Context appContext;
	
	/**
	 * Delay before a button's task runs: 200 ms on SDK 21 and above, 0 below.
	 */
	private long clickDelay = 0;
	
	private Handler handler = new Handler();
	
	public SelfiePromoDialog(Context context){
		dialog = createDialog(context);
		dialog.setCancelable(false);
		
		if(DisplayUtils.getSdkVersion()>=21){
			clickDelay = 200;
		}
		
		initViews();
	}
	
	public Dialog createDialog(Context context) {
		appContext = context;
		// From the constructor both fields are still null, so a fresh layout is always inflated
		// there.
		if (dialog == null || dialogView == null) {
			dialogView = LayoutInflater.from(context).inflate(
					R.layout.dialog_selfie_promo, null, false);
			dialog = new Dialog(appContext, R.style.selfie_promo_dialog);
			dialog.setContentView(dialogView);
		}
		return dialog;
	}
	
	private void initViews(){
		firstButton = (TextView)dialogView.findViewById(R.id.like_it_button);
		secondButton = (TextView)dialogView.findViewById(R.id.use_selfie_button);
		
		banner = (ImageView)dialogView.findViewById(R.id.selfie_banner);
		
		container = (LinearLayout)dialogView.findViewById(R.id.container);
		
		// e.g. a 1080 px screen where 60 dp is 180 px gives 900 px.
		int availableWidth = DisplayUtils.getScreenWidth(appContext) - (DisplayUtils.dpToPx(appContext, 60));
		
		ViewGroup.LayoutParams lp = container.getLayoutParams();
		ViewGroup.LayoutParams bannerLp = banner.getLayoutParams();
		
		lp.width = availableWidth;
		container.setLayoutParams(lp);
		
		bannerLp.width = availableWidth;
		// Banner height is a fixed fraction of its width: 900 px gives 460 px after int
		// truncation.
		bannerLp.height = (int) (bannerLp.width * (0.51130250634441580000F));
		banner.setLayoutParams(bannerLp);
		
		firstButton.setOnClickListener(this);
		secondButton.setOnClickListener(this);
	}
	
	public boolean isShowing(){
		return dialog!=null?dialog.isShowing():false;
	}
	
	public void dismiss(){
		if(dialog!=null)
			dialog.dismiss();
	}
	
	CameraCallback callback;
	public void show(CameraCallback clb){
		if(isShowing()){
			dismiss();
		}
		
		callback = clb;
		
		// An installed package skips both the dialog and startCapture.
		if(AppUtils.isPackageInstalled(appContext, "com.nordetix.selfiecamera")){
			RCAppUtils.startApplicationByDownloadUrl(appContext, "market://details?id=com.nordetix.selfiecamera", "com.nordetix.selfiecamera");
			return;
		}
		
		boolean canShow = RemindPrefs.shouldShowRemind(appContext);
		
		if(canShow){
			dialog.show();
		}else{
			callback.startCapture();
		}
		
	}
	
	@Override
	public void onClick(View v) {
		
		switch(v.getId()){
			case R.id.use_selfie_button:
				HomeLogger.logCameraDownload(appContext);
				handler.postDelayed(new OpenMarketTask(this), clickDelay);
				return;
			case R.id.like_it_button:
				HomeLogger.logCameraTryItLater(appContext);
				handler.postDelayed(new DialogAfterClickTask(this), clickDelay);
				return;
		}
		
	}
	
}
