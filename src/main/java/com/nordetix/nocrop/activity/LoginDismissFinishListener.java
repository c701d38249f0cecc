package com.nordetix.nocrop.activity;

import android.content.DialogInterface;

class LoginDismissFinishListener implements android.content.DialogInterface.OnClickListener {
    final LoginInstagramActivity activity;

    LoginDismissFinishListener(LoginInstagramActivity logininstagramactivity) {
        activity = logininstagramactivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Dismisses settingsDialog, not the dialog passed in, and then closes the login screen.
        activity.settingsDialog.dismiss();
        activity.finish();
    }
}
