/*
 * Receives the result of an asynchronous HTTP request and passes it to the callback held by the
 * given CustomerWebView. On success the raw response body goes on as the token string. On failure
 * the status, body and error are logged, and the error message is reported.
 */
package com.nordetix.nocrop.widget;

import android.util.Log;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

class AccessTokenResponseHandler extends AsyncHttpResponseHandler {

	final CustomerWebView webView;
	
	AccessTokenResponseHandler(CustomerWebView webView){
		this.webView = webView;
	}
	
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		 // The whole body is decoded with the platform default charset and passed on without
		 // parsing.
		 webView.callback.onTokenReceived(new String(responseBody));
		
	}
	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		Log.e("LOGIN", ">>>" + statusCode + ">>" + (responseBody != null ? new String(responseBody) : null) + ">>>>" + error.getMessage());
		webView.callback.onError(error.getMessage());
	}

}
