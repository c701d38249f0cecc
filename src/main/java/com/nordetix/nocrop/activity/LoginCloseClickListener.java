/*
 * Close-button handler that ends the login activity with result code 0 and no data Intent,
 * matching a cancelled dialog.
 */
package com.nordetix.nocrop.activity;

import android.view.View;

class LoginCloseClickListener implements android.view.View.OnClickListener {
    final LoginInstagramActivity activity;

    LoginCloseClickListener(LoginInstagramActivity logininstagramactivity) {
        activity = logininstagramactivity;
    }

    @Override
    public void onClick(View view) {

        activity.setResult(0, null);
        activity.finish();
    }
}
