/*
 * Mirrors page-load progress on a ProgressBar. The bar is shown and updated while progress is
 * below 100. At 100 it is hidden and reset to 0, so the next load starts from empty.
 */
package com.nordetix.nocrop.widget;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

class ProgressChromeClient extends WebChromeClient{

	ProgressBar progressBar;
	
	final CustomerWebView webView;
	
	public ProgressChromeClient(CustomerWebView webview, ProgressBar p){
		webView = webview;
		this.progressBar = p;
	}
	
	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		if(newProgress < 100){
			progressBar.setVisibility(View.VISIBLE);
		}
		progressBar.setProgress(newProgress);
		if(newProgress == 100){
			progressBar.setVisibility(View.INVISIBLE);
			progressBar.setProgress(0);
		}
		super.onProgressChanged(view, newProgress);
	}

}
