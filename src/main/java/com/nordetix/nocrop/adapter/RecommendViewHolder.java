/*
 * Holds the views of one recommend_item row, found once by id when the holder is made.
 */
package com.nordetix.nocrop.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordetix.nocrop.R;

import pl.droidsonroids.gif.GifImageView;

class RecommendViewHolder extends RecyclerView.ViewHolder
    {

        GifImageView gifView;

        ImageView placeholderView;

        TextView nameView;

        /**
         * The row's tappable area, which receives the click handler in RecommendAdapter.
         */
        View contentView;

        public RecommendViewHolder(View itemView)
        {
            super(itemView);
            this.contentView = itemView.findViewById(R.id.content_layout);
            // The gif_view element must be a GifImageView in the layout, or this cast throws a
            // ClassCastException.
            this.gifView = (GifImageView) itemView.findViewById(R.id.gif_view);
            this.placeholderView = (ImageView) itemView.findViewById(R.id.placeholder_view);
            this.nameView = (TextView) itemView.findViewById(R.id.name_view);
        }
    }
