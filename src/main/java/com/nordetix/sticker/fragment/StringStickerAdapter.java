/*
 * Grid adapter for StickerArrayFragment over an array of sticker strings.
 * StickerImageLoader.displaySticker draws each cell, taking the string as stored and a loading
 * drawable.
 */
package com.nordetix.sticker.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nordetix.sticker.R;
import com.nordetix.sticker.loader.StickerImageLoader;

class StringStickerAdapter extends BaseAdapter {
    final StickerArrayFragment parentFragment;

    private String[] stickerPaths;
    private LayoutInflater inflater;
    private StickerImageLoader imageLoader;

    public StringStickerAdapter(StickerArrayFragment parentFragment, Context context, String[] paths) {
        this.parentFragment = parentFragment;
        this.stickerPaths = paths;
        inflater = LayoutInflater.from(context);
        // StickerImageLoader.getInstance is given the context passed in, which is the fragment's
        // activity.
        imageLoader = StickerImageLoader.getInstance(context);
    }

    @Override
    public int getCount() {
        return stickerPaths.length;
    }

    @Override
    public Object getItem(int position) {
        return getSticker(position);
    }

    public String getSticker(int position) {
        return stickerPaths[position];
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0; items are identified only by position.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View result;
        if (null == convertView) {
            result = inflater.inflate(R.layout.griditem_sticker, parent, false);
        } else {
            result = convertView;
        }
        ImageView preview = (ImageView) result.findViewById(R.id.iv_preview);

        // Called on every bind because convertView may be a recycled cell still showing another
        // sticker.
        imageLoader.displaySticker(getSticker(position), preview, R.drawable.com_nordetix_sticker_sticker_loading);

        return result;
    }

}
