/*
 * View holder for MianPreAdapter rows that looks up the image view and root layout once;
 * adapter.super is needed because Holder is an inner class of BaseAdapter and requires an
 * enclosing adapter instance.
 */
package com.nordetix.layoutlib.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nordetix.layoutlib.R;

class MianPreViewHolder extends BaseAdapter.Holder{
    ImageView imageView;
    LinearLayout rootLayout;
    final MianPreAdapter adapter;
    public MianPreViewHolder(MianPreAdapter adapter, View itemView) {
        adapter.super(itemView);
        this.adapter = adapter;
        imageView = (ImageView) itemView.findViewById(R.id.iv_mianpre_img);
        rootLayout = (LinearLayout) itemView.findViewById(R.id.mianpre_root);

    }
}
