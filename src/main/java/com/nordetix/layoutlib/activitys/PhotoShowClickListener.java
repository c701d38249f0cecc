/*
 * Click listener that opens the photo activity's delete confirmation dialog through
 * showDeleteDialog, whatever view it is attached to.
 */
package com.nordetix.layoutlib.activitys;

import android.view.View;

class PhotoShowClickListener implements View.OnClickListener {
    final PhotoShowActivityLayoutlib activity;

    PhotoShowClickListener(PhotoShowActivityLayoutlib activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDeleteDialog();
    }
}
