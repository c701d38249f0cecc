/*
 * Holds the icon, the not-downloaded marker and the cell layout of one font grid item. It forwards
 * taps on the whole item view to the FontItemClickListener given at creation.
 */
package com.nordetix.rcfont.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nordetix.rcfont.R;
import com.nordetix.rcfont.fragment.listener.FontItemClickListener;

class FontDownLoadViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    final FontDownLoadAdapter adapter;
    ImageView icon;
    ImageView undownloadIcon;
    RelativeLayout itemLayout;
    private FontItemClickListener clickListener;

    public FontDownLoadViewHolder(FontDownLoadAdapter adapter, View v, FontItemClickListener clickListener) {
        super(v);
        this.adapter = adapter;
        icon = (ImageView) v.findViewById(R.id.iv_download_item);
        undownloadIcon = (ImageView) v.findViewById(R.id.iv_undownLoad);
        itemLayout = (RelativeLayout) v.findViewById(R.id.item_rv);
        v.setOnClickListener(this);
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            // getPosition gives the holder's position at tap time, which the listener can pass to
            // the adapter's getFont. With a null listener, taps do nothing.
            clickListener.onItemClick(v, getPosition());
        }
    }
}
