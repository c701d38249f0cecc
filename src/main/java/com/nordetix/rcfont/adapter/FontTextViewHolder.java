package com.nordetix.rcfont.adapter;

import android.widget.ImageView;

/**
 * Caches one row's font icon and download icon views as that row's tag.
 */
class FontTextViewHolder {
    ImageView icon;
    ImageView downloadIcon;
}
