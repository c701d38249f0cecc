/*
 * Moves the login activity through its outcomes. A received code shows the loading view, and a
 * non-empty token finishes the activity with result -1 and the token under "jsonToken". An empty
 * token finishes with result 0. A load error shows the settings dialog, and other errors toast and
 * finish through LoginErrorToastRunnable.
 */
package com.nordetix.nocrop.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

class LoginCallbackHandler implements LoginResultCallback {
    final LoginInstagramActivity activity;

    LoginCallbackHandler(LoginInstagramActivity logininstagramactivity) {
        activity = logininstagramactivity;
    }

    /** The code came back; the loading view shows while it is exchanged for a token. */
    @Override
    public void onCodeReceived() {
        activity.loadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTokenReceived(String s) {
        activity.dismissLoading();
        // TextUtils.isEmpty treats null and "" alike, so both end as result 0.
        if (!TextUtils.isEmpty(s)) {
            Intent intent = new Intent();
            intent.putExtra("jsonToken", s);
            activity.setResult(-1, intent);
            activity.finish();
        } else {
            activity.setResult(0, null);
            activity.finish();
        }
    }

    @Override
    public void onLoadError() {
        activity.showSettingsDialog();
    }

    @Override
    public void onError(String s) {
        activity.dismissLoading();
        // runOnUiThread runs the toast and finish at once if already on the UI thread, and
        // otherwise queues them there.
        activity.runOnUiThread(new LoginErrorToastRunnable(this, s));
    }
}
