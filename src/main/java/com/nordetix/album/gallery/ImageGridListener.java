/*
 * Host callbacks from the image grid: a tapped image with its cell view, and the home button.
 */
package com.nordetix.album.gallery;

import android.view.View;

import com.nordetix.apps.bean.MediaData;

public interface ImageGridListener {
    void onImageSelected(MediaData mediaData,View view);
    void onBack();

}
