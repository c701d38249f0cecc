/*
 * Wraps a click listener so that clicks arriving within 500 ms of the last accepted click are
 * dropped.
 */
package com.nordetix.nocrop.utils;

import android.view.View;

public class ClickThrottleListener implements View.OnClickListener{

	private View.OnClickListener delegate;
	
	private final long delayMillis = 500;
	
	private long lastClickTime;
	
	public ClickThrottleListener(View.OnClickListener delegate){
		this.delegate = delegate;
	}
	
	@Override
	public void onClick(View v) {
		long currentTime = System.currentTimeMillis();
		// Only accepted clicks move lastClickTime. A steady burst therefore passes its first click
		// and then one roughly every 500 ms. A null delegate still counts the click.
		if(currentTime - lastClickTime > delayMillis){
			lastClickTime = currentTime;
			if(delegate != null){
				delegate.onClick(v);
			}
		}
		
	}

}
