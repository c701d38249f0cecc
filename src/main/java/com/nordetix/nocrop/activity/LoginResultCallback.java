/*
 * Callback contract that LoginCallbackHandler implements for the login flow's four outcomes.
 */
package com.nordetix.nocrop.activity;

public interface LoginResultCallback {
	public abstract void onCodeReceived();
	public abstract void onTokenReceived(String s);
	public abstract void onLoadError();
	public abstract void onError(String s);
}
