/*
 * Posted by LoginCallbackHandler.onError. It shows the error text as a short toast (duration 0),
 * then finishes the login activity with result 0, reaching the activity through the handler's
 * field.
 */
package com.nordetix.nocrop.activity;

import com.nordetix.nocrop.utils.ToastUtils;

class LoginErrorToastRunnable implements Runnable {
	final LoginCallbackHandler callback;
	final String message;

    LoginErrorToastRunnable(LoginCallbackHandler logincallbackhandler, String s) {
    	callback = logincallbackhandler;
    	message = s;
    }

    @Override
    public void run() {
    	ToastUtils.showText(callback.activity, message, 0);
    	callback.activity.setResult(0, null);
    	callback.activity.finish();
    }
}
