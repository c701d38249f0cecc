package com.nordetix.nocrop.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Listens for the ad purchase broadcast.
 */
class AdBroadcastReceiver extends BroadcastReceiver {
    final MainActivity activity;

    AdBroadcastReceiver(final MainActivity activity1) {
        super();
        this.activity = activity1;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if ("intent.nocrop.bkbuy.ad".equals(intent.getAction())) {
            // A missing "tag" reads as 0 and restores the purchase (the settings' restore item
            // sends 0). Only a value above 0 goes to showAd.
            final int i = intent.getIntExtra("tag", 0);

            if (i > 0) {
                activity.showAd();
            } else {
                MainActivity.noAdManager.restore(activity);
            }
        }
    }
}
