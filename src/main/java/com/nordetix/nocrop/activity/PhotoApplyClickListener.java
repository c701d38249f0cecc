/*
 * Dialog button handler bound to one WatermarkWrapper. On button -1 (BUTTON_POSITIVE) it removes
 * that watermark from the activity and invalidates touchLayout so it redraws without it. Other
 * buttons leave everything unchanged.
 */
package com.nordetix.nocrop.activity;

import android.content.DialogInterface;

import com.nordetix.nocrop.manager.WatermarkWrapper;

class PhotoApplyClickListener implements android.content.DialogInterface.OnClickListener {
    final WatermarkWrapper photoItem;
    final CustomActivity activity;

    PhotoApplyClickListener(CustomActivity customactivity,
                            WatermarkWrapper watermarkWrapper) {
        super();
        this.activity = customactivity;
        this.photoItem = watermarkWrapper;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (i == -1)
        {
            activity.removeWatermark(photoItem);
            activity.touchLayout.invalidate();
        }
    }
}
