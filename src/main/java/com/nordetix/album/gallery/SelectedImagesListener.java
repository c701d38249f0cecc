/*
 * Host callback that receives the confirmed selection list together with the thumbnail container
 * view.
 */
package com.nordetix.album.gallery;

import android.view.ViewGroup;

import com.nordetix.apps.bean.MediaData;

import java.util.ArrayList;

public interface SelectedImagesListener {
    void onImagesConfirmed(ArrayList<MediaData> images,ViewGroup container);
}
