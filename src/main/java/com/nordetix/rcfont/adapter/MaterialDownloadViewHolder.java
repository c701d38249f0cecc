/*
 * Holds the views of one RecyclerView row for MaterialDownLoadAdapter. It turns a tap anywhere on
 * the row into an onItemClick call carrying the row's position.
 */
package com.nordetix.rcfont.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nordetix.rcfont.R;
import com.nordetix.rcfont.fragment.listener.FontItemClickListener;

class MaterialDownloadViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    ImageView downloadItemIcon;
    ImageView undownloadIcon;
    RelativeLayout itemLayout;
    final MaterialDownLoadAdapter adapter;
    private FontItemClickListener clickListener;

    public MaterialDownloadViewHolder(MaterialDownLoadAdapter adapter, View itemView, FontItemClickListener clickListener) {
        super(itemView);
        this.adapter = adapter;
        downloadItemIcon = (ImageView) itemView.findViewById(R.id.iv_download_item);
        undownloadIcon = (ImageView) itemView.findViewById(R.id.iv_undownLoad);
        itemLayout = (RelativeLayout) itemView.findViewById(R.id.item_rv);
        // The whole item view is the click target, not a single child view.
        itemView.setOnClickListener(this);
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, taps are ignored. The position is read at click time, so it
        // matches the row's current binding rather than the one at construction.
        if (clickListener != null) {
            clickListener.onItemClick(v, getPosition());
        }
    }
}
