/*
 * Intercepts every URL the WebView tries to load. A redirect to the configured redirect URI that
 * carries a code parameter triggers a code-received callback and an access token request. Any
 * other URL is loaded in the same WebView.
 */
package com.nordetix.nocrop.widget;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import com.nordetix.nocrop.R;

class AuthRedirectWebViewClient extends WebViewClient {

	final CustomerWebView webView;
	
	AuthRedirectWebViewClient(CustomerWebView webView){
		this.webView = webView;
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView webview, String url) {

		if (url.startsWith(webView.getResources().getString(R.string.instagram_redirect_uri) + "?code=")) {
			// Everything after the last '=' becomes the code, e.g. '...?code=abc' gives 'abc'.
			String code = url.substring(url.lastIndexOf("=") + 1);
			webView.callback.onCodeReceived();
			
			webView.requestAccessToken(code);
		} else {
			webview.loadUrl(url);
		}
		return true;
	}
}
