/*
 * Adapter over the owner's fontList that shows each font's preview and one of three states read
 * from MDownloadKeeping. Rows show a download button (no record, UNDOWN or DOWNFAIL), cancel plus
 * progress (DOWNING), or done (DOWNOK). Row views are recycled through a ViewHolder stored as the
 * view tag.
 */
package com.nordetix.nocrop.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nordetix.nocrop.R;
import com.nordetix.nocrop.bean.FontBean;
import com.nordetix.nocrop.manager.DownloadRecord;
import com.nordetix.nocrop.manager.ImageLoaderManager;
import com.nordetix.nocrop.manager.MDownloadKeeping;

import java.util.ArrayList;

class FontListAdapter extends BaseAdapter {
    final FontUnDownloadFragment owner;

    FontListAdapter(FontUnDownloadFragment downFragment) {
        owner = downFragment;
    }

    /**
     * A null list is ignored and the previous one is kept; otherwise the owner's field is pointed
     * at the given list.
     */
    public void setFonts(ArrayList<FontBean> fonts) {
        if (fonts != null) {
            owner.fontList = fonts;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // owner.fontList must be non-null before the list view first asks for a count.
        return owner.fontList.size();
    }

    @Override
    public Object getItem(int position) {
        return owner.fontList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they are not stable when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(owner.activity).inflate(R.layout
                    .fragment_font_undownload_list_item, parent, false);
            holder.previewImage = (ImageView) convertView.findViewById(R.id.previewImage);
            holder.downloadButton = (ImageButton) convertView.findViewById(R.id.downloadButton);
            holder.cancelButton = (ImageButton) convertView.findViewById(R.id.cancelButton);
            holder.doneButton = (ImageButton) convertView.findViewById(R.id.doneButton);
            holder.progressBar = (ProgressBar) convertView.findViewById(R.id.progressBar);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        FontBean font = owner.fontList.get(position);
        // Passes the row's current position to MDownloadKeeping under the font id on every bind.
        MDownloadKeeping.getInstance().updateProgress(String.valueOf(font.getId()), position);
        ImageLoaderManager.getInstance().displayImage(font.getPreviewUrl(), holder.previewImage, null);
        // Listeners are recreated on each bind so a recycled row always acts on the font it
        // currently shows.
        holder.downloadButton.setOnClickListener(new FontItemClickListener(owner, 0, font));
        holder.cancelButton.setOnClickListener(new FontItemClickListener(owner, 1, font));

        String fontId = String.valueOf(font.getId());
        final DownloadRecord record = MDownloadKeeping.getInstance().getDownloadInfo(fontId);
        if (record == null || record.state == MDownloadKeeping.DownMode.UNDOWN || record.state == MDownloadKeeping
                .DownMode.DOWNFAIL) {
            holder.downloadButton.setVisibility(View.VISIBLE);
            holder.cancelButton.setVisibility(View.GONE);
            holder.doneButton.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.GONE);
        } else if (record.state == MDownloadKeeping.DownMode.DOWNING) {
            holder.downloadButton.setVisibility(View.GONE);
            holder.cancelButton.setVisibility(View.VISIBLE);
            holder.doneButton.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.progressBar.setProgress(record.progress);
        } else if (record.state == MDownloadKeeping.DownMode.DOWNOK) {
            holder.downloadButton.setVisibility(View.GONE);
            holder.cancelButton.setVisibility(View.GONE);
            holder.doneButton.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.GONE);
        }
        return convertView;
    }
}
