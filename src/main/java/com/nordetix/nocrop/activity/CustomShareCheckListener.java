/*
 * Watches CustomActivity's watermark checkbox. Unchecking is accepted only once the stored share
 * count reaches 3; below that the exit dialog opens and the box is checked again. Checking sets
 * shareFlag true, and both directions are logged.
 */
package com.nordetix.nocrop.activity;

import android.widget.CompoundButton;

import com.nordetix.nocrop.analytics.ShareLogger;
import com.nordetix.nocrop.utils.PrefUtils;

class CustomShareCheckListener implements CompoundButton.OnCheckedChangeListener {
    final CustomActivity activity;

    CustomShareCheckListener(final CustomActivity activity1) {
        this.activity = activity1;
    }

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        if (!isChecked) {
            ShareLogger.logShareHideWatermark(activity.getApplicationContext());
            // Example: a count of 2 opens the dialog and re-checks the box, and a count of 3 sets
            // shareFlag false. The setChecked(true) call fires this listener again with isChecked
            // true, which logs a show event and sets shareFlag true.
            int count = PrefUtils.getInt(activity.getApplicationContext(), "share_count",
                    "user_share_count", 0);
            if (count < 3) {
                activity.showExitDialog();
                buttonView.setChecked(true);
            } else {
                activity.shareFlag = isChecked;
            }
        } else {
            ShareLogger.logShareShowWatermark(activity.getApplicationContext());
            activity.shareFlag = true;
        }
    }
}
