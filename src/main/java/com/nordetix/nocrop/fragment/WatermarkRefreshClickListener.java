/*
 * Forwards every click on the view it is attached to to the watermark gallery fragment's
 * onContentReady, whichever view was clicked.
 */
package com.nordetix.nocrop.fragment;

import android.view.View;

class WatermarkRefreshClickListener implements View.OnClickListener {
    final WatermarkGalleryFragment watermarkGalleryFragment;

    WatermarkRefreshClickListener(WatermarkGalleryFragment watermarkGalleryFragment) {
        this.watermarkGalleryFragment = watermarkGalleryFragment;
    }

    @Override
    public void onClick(View v) {
        watermarkGalleryFragment.onContentReady();
    }
}
