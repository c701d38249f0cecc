/*
 * Removes one selected image: it detaches the thumbnail from the fragment's strip, drops the data
 * from the selection list and refreshes the count.
 */
package com.nordetix.album.gallery;

import android.view.View;

import com.nordetix.apps.bean.MediaData;

class RemoveImageListener implements View.OnClickListener {
    final SelectedImagesFragment fragment;

    final View thumbView;
    final MediaData data;
    RemoveImageListener(SelectedImagesFragment selectedImagesFragment, View convertView, MediaData mediaData) {
        this.fragment=selectedImagesFragment;
        this.thumbView=convertView;
        this.data=mediaData;
    }

    @Override
    public void onClick(View v) {
        fragment.container.removeView(thumbView);
        // Removes the first entry equal to this data.
        fragment.selectedImages.remove(data);
        fragment.updateCount(fragment.selectedImages.size());
    }
}
