/*
 * Grid adapter over an array of sticker file paths; each cell loads its image through Universal
 * Image Loader from a file URI built from the path.
 */
package com.nordetix.sticker.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nordetix.sticker.R;

public class StickerPathAdapter extends BaseAdapter {
    private String[] stickerPaths;
    private LayoutInflater inflater;
    /**
     * ARGB_8888 keeps the alpha channel of sticker images, and IN_SAMPLE_POWER_OF_2 lets the
     * loader shrink large files by power-of-two factors while decoding; one loading drawable
     * covers loading, an empty URI and failure.
     */
    private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .bitmapConfig(Bitmap.Config.ARGB_8888).showImageForEmptyUri(R.drawable.com_nordetix_sticker_sticker_loading)
            .showImageOnFail(R.drawable.com_nordetix_sticker_sticker_loading)
            .showImageOnLoading(R.drawable.com_nordetix_sticker_sticker_loading)
            .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).build();
    private ImageLoader imageLoader;

    /**
     * The array is held by reference and must not be null, since getCount reads its length.
     */
    public StickerPathAdapter(Context context, String[] paths) {
        this.stickerPaths = paths;
        inflater = LayoutInflater.from(context);
        imageLoader = ImageLoader.getInstance();
    }

    @Override
    public int getCount() {
        return stickerPaths.length;
    }

    @Override
    public Object getItem(int position) {
        return getPath(position);
    }

    public String getPath(int position) {
        return stickerPaths[position];
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so items are told apart only by position.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View result;
        // A recycled convertView is rebound here, so the image request is issued on every call.
        if (null == convertView) {
            result = inflater.inflate(R.layout.griditem_sticker, parent, false);
        } else {
            result = convertView;
        }
        ImageView preview = (ImageView) result.findViewById(R.id.iv_preview);
        imageLoader.displayImage(buildUri(position), preview, displayOptions);
        return result;
    }

    private String buildUri(int position) {
        return "file:///" + getPath(position);
    }

}
