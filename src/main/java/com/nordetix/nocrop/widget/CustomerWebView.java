/*
 * WebView set up for an OAuth-style login, with JavaScript on and UTF-8 as the default text
 * encoding. Helpers attach a progress chrome client and a redirect-handling web client.
 * requestAccessToken posts the verifier code with the app's client credentials to the token URL,
 * and AccessTokenResponseHandler receives the response. The callback field is package-visible, so
 * classes in this package can read it.
 */
package com.nordetix.nocrop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.nordetix.nocrop.R;
import com.nordetix.nocrop.activity.LoginResultCallback;
import com.nordetix.nocrop.utils.AppUtils;

/**
 * @说明 自定义WebView实现，实现和OAuth验证相关的
 */
public class CustomerWebView extends WebView {

	private Context context;
	LoginResultCallback callback;

	public CustomerWebView(Context context) {
		super(context);
		this.context = context;
		configureSettings();
	}

	public CustomerWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		configureSettings();
	}

	public CustomerWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		configureSettings();
	}

	public void setWebChromeProgressBar(ProgressBar pb) {
		setWebChromeClient(new ProgressChromeClient(this, pb));
	}

	public void initWebViewClient() {
		setWebViewClient(new AuthRedirectWebViewClient(this));
	}

	private void configureSettings() {
		getSettings().setJavaScriptEnabled(true);
		getSettings().setDefaultTextEncodingName("UTF-8");
		getSettings().supportMultipleWindows();
		requestFocus();
	}

	final void requestAccessToken(String verifier) {
		// A new client is made for each call, and the post runs asynchronously, so this method
		// returns before any response arrives.
		final AsyncHttpClient client = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		// Client id and secret pass through AppUtils.decryptString before being sent, while grant
		// type and redirect URI are plain resource strings.
		params.add(
				"client_id",
				AppUtils.decryptString(getResources().getString(
						R.string.client_id)));
		params.add(
				"client_secret",
				AppUtils.decryptString(getResources().getString(
						R.string.client_secret)));
		params.add("grant_type",
				getResources().getString(R.string.grant_type));
		params.add("redirect_uri",
				getResources().getString(R.string.callback_url));
		params.add("code", verifier);

		client.post(getResources().getString(R.string.access_token_url),
				params, new AccessTokenResponseHandler(this));
	}

	public void setCallback(LoginResultCallback callback) {
		this.callback = callback;
	}

}
