/*
 * Per-row cache of the preview image and delete button, which FontAdapter stores as the row view's
 * tag.
 */
package com.nordetix.nocrop.fragment;

import android.widget.ImageButton;
import android.widget.ImageView;

class FontViewHolder {
    final FontAdapter adapter;

    FontViewHolder(FontAdapter adapter) {
        this.adapter = adapter;
    }

    ImageView preview;
    ImageButton deleteButton;
}
