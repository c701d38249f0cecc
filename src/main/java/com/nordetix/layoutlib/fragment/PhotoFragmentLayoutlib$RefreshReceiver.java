package com.nordetix.layoutlib.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

public class PhotoFragmentLayoutlib$RefreshReceiver extends BroadcastReceiver {
    final PhotoFragmentLayoutlib fragment;

    public PhotoFragmentLayoutlib$RefreshReceiver(PhotoFragmentLayoutlib fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("photo_reflesh_action")) {
            // Reloads one second after the broadcast. The no-argument Handler posts to the looper
            // of the thread calling onReceive.
            new Handler().postDelayed(new RefreshDelayRunnable(this), 1000);
        }
    }
}
