/*
 * Watermark checkbox handler for OperationActivity. Unchecking needs a stored share count of at
 * least 3; otherwise the exit dialog opens and the box is re-checked. Every change is logged.
 * Checking the box only logs and leaves shareFlag unchanged, unlike CustomShareCheckListener,
 * which sets it true.
 */
package com.nordetix.nocrop.activity;

import android.widget.CompoundButton;

import com.nordetix.nocrop.analytics.ShareLogger;
import com.nordetix.nocrop.utils.PrefUtils;

class ShareCheckListener implements CompoundButton.OnCheckedChangeListener {
    final OperationActivity activity;

    ShareCheckListener(final OperationActivity activity1) {
        this.activity = activity1;
    }

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        if (!isChecked) {
            ShareLogger.logShareHideWatermark(activity.getApplicationContext());
            final int count = PrefUtils.getInt(activity.getApplicationContext(), "share_count", "user_share_count", 0);

            if (count < 3) {
                activity.showExitDialog();
                buttonView.setChecked(true);
            } else {
                activity.shareFlag = isChecked;
            }
        } else {
            ShareLogger.logShareShowWatermark(activity.getApplicationContext());
        }
    }
}
