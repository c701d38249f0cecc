/*
 * Backs a font-picker list with a fixed download cell at position 0, followed by one preview cell
 * per MaterialBean appended through addMaterials. getView inflates a row once, caches its two
 * ImageViews in a FontTextViewHolder2 stored as the view tag, and on every call resets visibility
 * before choosing the header branch or the material branch. Material previews come either from a
 * drawable found by name (local) or from the preview URL. Both are handed to ImageLoaderHelper at
 * 200x200.
 */
package com.nordetix.rcfont.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nordetix.rcfont.R;
import com.nordetix.rcfont.bean.MaterialBean;
import com.nordetix.rcfont.download.ImageLoaderHelper;

import java.util.ArrayList;

/**
 * <p>Title: FontTextAdapter2</p>
 * <p>Description:  字体列表适配器 </p>
 */
public class FontTextAdapter2 extends BaseAdapter {
    /**
     * Grows only through addMaterials; this class never removes entries.
     */
    private ArrayList<MaterialBean> materials = new ArrayList<MaterialBean>();
    private LayoutInflater inflater;

    public FontTextAdapter2(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void addMaterials(ArrayList<MaterialBean> data) {
        if (data != null) {
            materials.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // One extra slot for the download cell, so an empty list still shows one row.
        return materials.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Valid only for positions 1 to getCount()-1: position 1 maps to the first material, and
        // position 0 has no bean behind it.
        return materials.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        // Ids count the header too, so the material at list index k gets id k+1.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FontTextViewHolder2 holder = null;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.font_text_item_fontlib, parent, false);
            holder = new FontTextViewHolder2();
            holder.previewImage = (ImageView) convertView.findViewById(R.id.text_icon);
            holder.downloadIcon = (ImageView) convertView.findViewById(R.id.tv_download);
            convertView.setTag(holder);
        } else {
            holder = (FontTextViewHolder2) convertView.getTag();
        }
        // A recycled row may last have been the header or a material cell, so both visibilities
        // are reset here before the branch sets them.
        holder.downloadIcon.setVisibility(View.INVISIBLE);
        holder.previewImage.setVisibility(View.VISIBLE);

        if (position == 0) {
            // first cell only shows the download icon
            holder.previewImage.setScaleType(ImageView.ScaleType.CENTER);
            holder.downloadIcon.setVisibility(View.VISIBLE);
            holder.previewImage.setVisibility(View.INVISIBLE);
        } else {//text materials

            MaterialBean font = (MaterialBean) getItem(position);

            // 加载字体样式资源图
            holder.previewImage.setScaleType(ImageView.ScaleType.FIT_XY);
            // Local materials name a drawable bundled with the app; the others are loaded from
            // their preview URL.
            if (font.isLocal()) {
                ImageLoaderHelper.getInstance().displayPlaceholder(
                        "",
                        holder.previewImage,
                        new ImageSize(200, 200), getResourceId(convertView.getContext(), font.getLocalResName()));

            } else {
                ImageLoaderHelper.getInstance()
                        .displayWithSize(font.getPreviewUrl(),
                                holder.previewImage,
                                new ImageSize(200, 200));
            }

        }

        return convertView;
    }

    private int getResourceId(Context context, String localResName) {
        // getIdentifier returns 0 when no drawable has that name, and that 0 is passed on
        // unchanged as the placeholder id.
        int resId = context.getResources().getIdentifier(localResName,
                "drawable", context.getPackageName());
        return resId;
    }


}
