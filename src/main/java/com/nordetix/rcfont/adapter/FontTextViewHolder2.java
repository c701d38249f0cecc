/*
 * Caches the two ImageViews of one FontTextAdapter2 row for reuse.
 */
package com.nordetix.rcfont.adapter;

import android.widget.ImageView;

class FontTextViewHolder2 {
    ImageView previewImage;
    ImageView downloadIcon;
}
