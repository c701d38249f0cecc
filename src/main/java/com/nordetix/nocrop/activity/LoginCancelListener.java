/*
 * A cancelled dialog ends the login activity with result 0 and no data Intent, the same outcome as
 * the close button.
 */
package com.nordetix.nocrop.activity;

import android.content.DialogInterface;

class LoginCancelListener implements android.content.DialogInterface.OnCancelListener {
    final LoginInstagramActivity activity;

    LoginCancelListener(LoginInstagramActivity logininstagramactivity) {
        activity = logininstagramactivity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        activity.setResult(0, null);
        activity.finish();
    }
}
