/*
 * Grid adapter whose items are square cells half the screen wide, each holding one image. Binding
 * picks the image source by item type: remote preview URLs for WPDataResponse.WPDataDetail items,
 * and local file paths decoded at 512x512 for MediaData items.
 */
package com.nordetix.layoutlib.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nordetix.layoutlib.R;
import com.nordetix.layoutlib.util.ImageLoader2;
import com.nordetix.layoutlib.util.ScreenUtils;
import com.nordetix.layoutlib.bean.MediaData;
import com.nordetix.layoutlib.bean.WPDataResponse;

import java.util.List;

public class MianPreAdapter extends BaseAdapter {
    private RecyclerView.LayoutParams itemLayoutParams;

    public MianPreAdapter(Context context, List items) {
        super(context, items);
        // Half the screen width, e.g. 1080 px gives 540x540 cells; the same LayoutParams instance
        // is applied to every row.
        int itemWidth = ScreenUtils.getScreenWidth(context) / 2;
        itemLayoutParams = new RecyclerView.LayoutParams(itemWidth, itemWidth);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the size comes from the layout params set in
        // bindItemViewHolder.
        return new MianPreViewHolder(this, View.inflate(parent.getContext(), R.layout.item_mianpre_layoutlib, null));
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position, Object item) {
        if (holder instanceof MianPreViewHolder) {
            MianPreViewHolder viewHolder = (MianPreViewHolder) holder;
            viewHolder.rootLayout.setLayoutParams(itemLayoutParams);
            // Items of any other type keep the square size but get no image loaded.
            if (item instanceof WPDataResponse.WPDataDetail) {
                WPDataResponse.WPDataDetail data = (WPDataResponse.WPDataDetail) item;
                Uri.parse(data.getPreviewUrl());
                loadPreview(viewHolder.imageView, data.getPreviewUrl());
            } else if (item instanceof MediaData) {
                MediaData media = (MediaData) item;
                loadFullImage(viewHolder.imageView, media.getPath());
            }


        }
    }

    private void loadPreview(ImageView view, String uri) {
        ImageLoader2.displayImage(uri, view);

    }

    private void loadFullImage(ImageView view, String uri) {
        // Passes a fixed 512x512 target size, unlike loadPreview, which uses the loader's default.
        ImageLoader2.displayImage(uri, view, new ImageSize(512, 512));
    }
}
