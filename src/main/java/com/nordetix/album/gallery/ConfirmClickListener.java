/*
 * Confirm-button click handler that passes the fragment's selected images and thumbnail container
 * to the fragment's listener, and does nothing when no listener is set.
 */
package com.nordetix.album.gallery;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final SelectedImagesFragment fragment;

    ConfirmClickListener(SelectedImagesFragment selectedImagesFragment) {
        this.fragment=selectedImagesFragment;
    }

    @Override
    public void onClick(View v) {
        if(fragment.listener!=null){
            fragment.listener.onImagesConfirmed(fragment.selectedImages, fragment.container);
        }
    }
}
