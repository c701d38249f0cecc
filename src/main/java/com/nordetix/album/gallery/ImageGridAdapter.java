/*
 * Grid adapter showing 200 by 200 thumbnails for one folder's images. It inflates cells through
 * the owning fragment's activity and loads each thumbnail through ImageLoaderManager.
 */
package com.nordetix.album.gallery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nordetix.apps.bean.MediaData;
import com.nordetix.nocrop.R;
import com.nordetix.nocrop.manager.ImageLoaderManager;

import java.util.ArrayList;
import java.util.List;

class ImageGridAdapter extends BaseAdapter {
    private List<MediaData> images;
    final ImageGridFragment fragment;
    public ImageGridAdapter(ImageGridFragment imageGridFragment, Context context, List<MediaData> localImages){
        images=new ArrayList<>();
        this.fragment=imageGridFragment;
        // The list is copied, so later changes to the caller's list leave the grid unchanged.
        images.addAll(localImages);
    }
    @Override
    public Object getItem(int position) {
        return getImageAt(position);
    }
    @Override
    public int getCount() {
        return images.size();
    }
    public MediaData getImageAt(int position){
        return images.get(position);
    }
    @Override
    public long getItemId(int position) {
        // Item ids come from the media file id, giving each cell a stable id.
        return images.get(position).getFileId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView==null){
            // Inflation goes through the fragment's activity, so this needs the fragment to be
            // attached.
            convertView=fragment.getActivity().getLayoutInflater().inflate(R.layout.view_image_item_thumb,
                    parent,false);
        }
        ImageView imageView = (ImageView) convertView.findViewById(R.id.image_item_thumb);
        // default_bg serves as both the loading image and the error image.
        ImageLoaderManager.getInstance().displayImageWithSize(
                getImageAt(position).getPath(),
                imageView, new ImageSize(200, 200),
                R.drawable.default_bg, R.drawable.default_bg);
        return convertView;
    }
}
