/*
 * Grid adapter that shows one preview image for each jigsaw layout in a fixed array. Cells are
 * square and sized so that three fit across the screen width with four gaps of the big spacing.
 * Recycled views keep their layout params and only get a new drawable.
 */
package com.nordetix.nocrop.jigsaw.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nordetix.nocrop.R;
import com.nordetix.nocrop.jigsaw.bean.AbsJigsawData;

class JigsawPickAdapter extends BaseAdapter {

    private AbsJigsawData[] jigsawData;
    private Context context;
    private int itemWidth;
    private int itemHeight;
    private int spacing;

    JigsawPickActivity activity;

    public JigsawPickAdapter(JigsawPickActivity jigsawPickActivity, Context context, AbsJigsawData[] jigsawData) {
        this.activity = jigsawPickActivity;
        this.jigsawData = jigsawData;
        this.context = context;
        // Integer division; for example, a 1080-pixel screen with 12-pixel big spacing gives (1080
        // - 48) / 3 = 344 pixels per cell.
        itemWidth = (context.getResources().getDisplayMetrics().widthPixels - context.getResources().getDimensionPixelSize(R.dimen.nocrop_big_space) * 4) / 3;
        itemHeight = itemWidth;
        spacing = context.getResources().getDimensionPixelSize(R.dimen.nocrop_margin);
    }

    @Override
    public int getCount() {
        return jigsawData.length;
    }

    public AbsJigsawData getJigsawData(int position) {
        return jigsawData[position];
    }

    @Override
    public Object getItem(int position) {
        return getJigsawData(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids come from the layout data's own id, not from the position.
        return getJigsawData(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView == null) {
            imageView = new ImageView(context);
            imageView.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemHeight));
        } else {
            // Assumes every recycled view was created by this method and is an ImageView.
            imageView = (ImageView) convertView;
        }
        imageView.setImageDrawable(getJigsawData(position).getPreviewDrawable(context));
        return imageView;
    }
}
