/*
 * Supplies font cells to an AdapterView, optionally with an add cell in front. When showAddButton
 * is set, position 0 is the add cell and each later position maps to the font one slot before it;
 * otherwise positions map directly. getView reuses rows through a FontTextViewHolder tag, loads a
 * drawable named by the unzip name for local fonts or a preview URL for remote ones, and attaches
 * FontTextClickListener when a callback is set.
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
import com.nordetix.rcfont.bean.EditCallback;
import com.nordetix.rcfont.bean.FontBean;
import com.nordetix.rcfont.download.ImageLoaderHelper;

import java.util.ArrayList;

public class FontTextAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private ArrayList<FontBean> fonts = new ArrayList<FontBean>();
    /**
     * FontTextClickListener reads this flag to tell the add cell apart from font cells.
     */
    boolean showAddButton;

    public FontTextAdapter(Context context, boolean showAddButton) {
        this.showAddButton = showAddButton;
        inflater = LayoutInflater.from(context);
    }

    /**
     * When this is null, getView attaches no click listeners and cells ignore taps.
     */
    EditCallback callback;

    public void addFonts(ArrayList<FontBean> items) {
        // A null list is ignored. Items are appended, not replaced, so adding the same list twice
        // shows each font twice.
        if (items != null) {
            fonts.addAll(items);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // For example, three fonts with the add cell give a count of 4.
        return showAddButton ? fonts.size() + 1 : fonts.size();
    }

    @Override
    public Object getItem(int position) {
        // With the add cell, position 0 returns null and position 2 returns fonts.get(1).
        return showAddButton ? ((position == 0) ? null : fonts.get(position - 1)) : fonts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FontTextViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.font_text_item_fontlib, parent, false);
            viewHolder = new FontTextViewHolder();
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.text_icon);
            viewHolder.downloadIcon = (ImageView) convertView.findViewById(R.id.tv_download);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (FontTextViewHolder) convertView.getTag();
        }

        // Both views are reset first, because a reused row may come from the add cell, which hid
        // the icon and showed the download icon.
        viewHolder.downloadIcon.setVisibility(View.INVISIBLE);
        viewHolder.icon.setVisibility(View.VISIBLE);
        if (showAddButton) {
            if (position == 0) {
                viewHolder.downloadIcon.setVisibility(View.VISIBLE);
                viewHolder.icon.setVisibility(View.INVISIBLE);
            } else {
                FontBean font = (FontBean) getItem(position);
                if (font.isLocal()) {
                    String path = "";
                    // Local fonts pass an empty path with a placeholder drawable found by the
                    // font's unzip name at a 200 by 200 target size.
                    ImageLoaderHelper.getInstance().displayPlaceholder(path, viewHolder.icon, new ImageSize(200, 200), getDrawableId(convertView.getContext(), font.getUnZipName()));
                } else {
                    ImageLoaderHelper.getInstance().display(font.getPreviewUrl(), viewHolder.icon);
                }
            }
        } else {
            FontBean font = (FontBean) getItem(position);
            if (font.isLocal()) {
                String path = "";
                ImageLoaderHelper.getInstance().displayPlaceholder(path, viewHolder.icon, new ImageSize(200, 200), getDrawableId(convertView.getContext(), font.getUnZipName()));
            } else {
                ImageLoaderHelper.getInstance().display(font.getPreviewUrl(), viewHolder.icon);
            }
        }

        if (callback != null) {
            // New listeners capture this row's position and replace any listener left from the
            // row's earlier use.
            viewHolder.downloadIcon.setOnClickListener(new FontTextClickListener(this, position));
            viewHolder.icon.setOnClickListener(new FontTextClickListener(this, position));
        }
        return convertView;
    }

    private int getDrawableId(Context context, String name) {
        // getIdentifier returns 0 when no drawable has that name.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
