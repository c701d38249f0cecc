package com.nordetix.nocrop.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gcm.ServerUtilities;

/**
 * Handed to ServerUtilities at startup; a push message is only logged.
 */
public class GcmOperation implements ServerUtilities.GcmOperation {

    @Override
    public void onMessage(Context context, Bundle extras) {
        Log.i("GcmOperation", "message: " + extras);
    }
}
