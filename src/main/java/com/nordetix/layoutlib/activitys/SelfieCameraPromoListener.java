package com.nordetix.layoutlib.activitys;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The promotion header: opens the app store on the promoted selfie camera.
 */
class SelfieCameraPromoListener implements View.OnClickListener {
    final CategoryActivityLayoutLib activity;

    SelfieCameraPromoListener(CategoryActivityLayoutLib activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=selfie%20camera")));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
