/*
 * Checks whether Google Play services can be used, either silently or with user-facing recovery.
 */
package com.nordetix.nocrop.ad.noadlib.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

public class PlayServicesUtils {

    /**
     * Only returns a boolean and shows nothing to the user.
     */
    public static boolean isAvailable(Context context) {
        return GooglePlayServicesUtil.isGooglePlayServicesAvailable(context
                .getApplicationContext()) == ConnectionResult.SUCCESS;
    }

    public static boolean checkAvailable(Activity context) {
        int state = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context
                .getApplicationContext());
        // Any non-success state returns false: a recoverable error shows the Play services dialog
        // with request code 101, and otherwise the calling activity is finished.
        if (state != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(state)) {
                Dialog errorDialog = GooglePlayServicesUtil.getErrorDialog(state,
                        context, 101);
                errorDialog.show();
            } else {
                context.finish();
            }
            return false;
        }
        return true;
    }
}
