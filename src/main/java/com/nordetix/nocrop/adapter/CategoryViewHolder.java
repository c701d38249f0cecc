/*
 * Caches the icon, check mark and title views of one category row, so recycled rows skip repeated
 * view lookups.
 */
package com.nordetix.nocrop.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class CategoryViewHolder {
	ImageView iconView;
	ImageView checkView;
	TextView titleView;
}
