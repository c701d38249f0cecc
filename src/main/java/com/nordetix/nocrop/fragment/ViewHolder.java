/*
 * Caches a font row's child views so FontListAdapter can skip findViewById on recycled rows; it is
 * stored as the row view's tag.
 */
package com.nordetix.nocrop.fragment;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

class ViewHolder {
    ImageView previewImage;
    ImageButton downloadButton;
    ImageButton cancelButton;
    ImageButton doneButton;
    ProgressBar progressBar;
}
