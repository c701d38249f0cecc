/*
 * Grid adapter for downloaded fonts. The font list lives on FontAlreadyDownFragment, not here, so
 * the delete listeners and this adapter see the same data. Each cell passes the font's preview URL
 * and image view to ImageLoaderManager. It also wires a delete button to a FontDeleteClickListener
 * for that font.
 */
package com.nordetix.nocrop.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.nordetix.nocrop.R;
import com.nordetix.nocrop.bean.FontBean;
import com.nordetix.nocrop.manager.ImageLoaderManager;

import java.util.ArrayList;

class FontAdapter extends BaseAdapter {

    final FontAlreadyDownFragment fragment;

    FontAdapter(FontAlreadyDownFragment fragment) {
        this.fragment = fragment;
    }

    public void setFonts(ArrayList<FontBean> fontList) {
        // A null list is ignored, keeping the current list and skipping the refresh.
        if (fontList != null) {
            this.fragment.fontList = fontList;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return fragment.fontList.size();
    }

    @Override
    public Object getItem(int position) {
        return fragment.fontList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids shift when a font is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FontViewHolder holder = null;
        // Only a new row is inflated and gets a FontViewHolder stored as its tag; a recycled row
        // reuses the holder from its tag.
        if (convertView == null) {
            holder = new FontViewHolder(this);
            convertView = LayoutInflater.from(fragment.activity).inflate(R.layout.grid_item_downloaded_font,
                    parent, false);
            holder.preview =
                    (ImageView) convertView.findViewById(R.id.grid_item_preview_font_image);
            holder.deleteButton =
                    (ImageButton) convertView.findViewById(R.id.grid_item_preview_font_image_delete);
            convertView.setTag(holder);
        } else {
            holder = (FontViewHolder) convertView.getTag();
        }
        FontBean font = fragment.fontList.get(position);
        ImageLoaderManager.getInstance().displayImage(font.getPreviewUrl(), holder.preview, null);
        // The listener is replaced on every bind because a recycled row may now show a different
        // font.
        holder.deleteButton.setOnClickListener(new FontDeleteClickListener(this, font));
        return convertView;
    }

}
