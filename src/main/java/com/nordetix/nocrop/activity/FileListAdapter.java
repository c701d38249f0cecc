/*
 * List adapter that shows the names of a File array, one row per file. setFiles swaps the array
 * and tells the list to redraw. A null array counts as empty, and rows reuse convertView and set
 * only the name text.
 */
package com.nordetix.nocrop.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nordetix.nocrop.R;

import java.io.File;

class FileListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private File[] files;

    @Override
    public Object getItem(int position) {
        return getFile(position);
    }

    public FileListAdapter(Context context, File[] files) {
        this.files = files;
        this.inflater = LayoutInflater.from(context);
    }
    
    @Override
    public int getCount() {
        return files == null ? 0 : files.length;
    }
    
    public File getFile(int position) {
        // A null array returns null here, but getCount is then 0, so the list never asks. A
        // position outside the array throws ArrayIndexOutOfBoundsException.
        return files == null ? null : files[position];
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart; the list must not rely on stable
        // ids.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_working_directory_item, parent, false);
        }
        File file = getFile(position);
        TextView tvFile = (TextView) convertView.findViewById(R.id.tv_path_item);
        tvFile.setText(file.getName());

        return convertView;
    }
    
    public void setFiles(File[] files) {
        this.files = files;
        // Without this call the list would keep the old count and the old rows.
        notifyDataSetChanged();
    }
}
