package com.nordetix.layoutlib.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class DownloadFragmentLayoutLib$RefreshReceiver extends BroadcastReceiver {

    final DownloadFragmentLayoutLib fragment;

    public DownloadFragmentLayoutLib$RefreshReceiver(DownloadFragmentLayoutLib fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // Reloads the fragment's list for the refresh action. The fragment is held strongly until
        // it unregisters this receiver.
        if (intent.getAction().equals("download_reflesh_action")) {
            fragment.onRefresh();

        }
    }
}
