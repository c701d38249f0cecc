/*
 * Wraps a banner ad in a LinearLayout: each constructor calls initAd, so an ad view is added and
 * an ad requested whenever the layout is created or inflated.
 */
package com.nordetix.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class AdmobLayout extends LinearLayout {

	public AdmobLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAd(context);
	}

	public AdmobLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAd(context);
	}

	public AdmobLayout(Context context) {
		super(context);
		initAd(context);
	}

	private void initAd(Context context) {
		AdView ad = AdViewFactory.createAdView(context);
		addView(ad);
		// The view is attached before the request is made, and the request carries no custom
		// targeting.
		ad.loadAd(new AdRequest.Builder().build());
	}

}
