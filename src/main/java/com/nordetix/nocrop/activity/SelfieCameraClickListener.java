/*
 * Click handler that logs a promotion event and then asks RCAppUtils to launch the package
 * "com.nordetix.selfiecamera"; the clicked view is not read.
 */
package com.nordetix.nocrop.activity;

import android.view.View;

import com.nordetix.moreapp.util.RCAppUtils;
import com.nordetix.nocrop.analytics.PromotionLogger;

class SelfieCameraClickListener implements View.OnClickListener {
    final OperationActivity activity;

    SelfieCameraClickListener(final OperationActivity activity1) {
        this.activity = activity1;
    }

    @Override
    public final void onClick(View v) {
        PromotionLogger.logSharePage(activity);
        RCAppUtils.startApplication(activity, "com.nordetix.selfiecamera");
    }
}
