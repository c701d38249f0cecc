/*
 * Retry button of the settings dialog. It closes the dialog, shows the loading view again (0 is
 * View.VISIBLE) and restarts loading from the authorization page.
 */
package com.nordetix.nocrop.activity;

import android.content.DialogInterface;

class LoginRetryClickListener implements android.content.DialogInterface.OnClickListener {
    final LoginInstagramActivity activity;

    LoginRetryClickListener(LoginInstagramActivity logininstagramactivity) {
        activity = logininstagramactivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.settingsDialog.dismiss();
        activity.loadingLayout.setVisibility(0);
        activity.loadAuthorizePage();
    }
}
