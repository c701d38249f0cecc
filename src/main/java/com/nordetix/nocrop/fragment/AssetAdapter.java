/*
 * Feeds the asset strip: each ResourceOption in the array given by AssetStripFragment becomes one
 * thumbnail cell. When a cell asks for its bitmap, the adapter decodes it through the fragment's
 * AssetManager, using the option name as the asset path. Positions 0 and 1 also report fixed
 * drawable ids. Item ids are the option ids, the same values AssetItemClickListener uses to route
 * taps.
 */
package com.nordetix.nocrop.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.nordetix.nocrop.R;
import com.nordetix.nocrop.adapter.ThumbnailBaseAdapter;
import com.nordetix.nocrop.option.ResourceOption;

import java.io.IOException;
import java.io.InputStream;

class AssetAdapter extends ThumbnailBaseAdapter {

    /**
     * loadBitmap reads this fragment's assetManager, so the fragment's onCreate must have run
     * before any bitmap is requested.
     */
    final AssetStripFragment fragment;
    private ResourceOption[] items;

    @Override
    public Object getItem(int position) {
        return getAssetItem(position);
    }

    public AssetAdapter(AssetStripFragment fragment, Context context, ResourceOption[] items) {
        super(context);
        this.fragment = fragment;
        this.items = items;
        setBackgroundRes(R.drawable.bg_thumbnail_cell);
        setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    }

    @Override
    public int getCount() {
        return items.length;
    }

    public ResourceOption getAssetItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return getAssetItem(position).getOptionId();
    }

    @Override
    public String getItemText(int position) {
        return null;
    }

    @Override
    public Bitmap getItemBitmap(int position) {
        ResourceOption option = getAssetItem(position);

        // A null or empty name skips loading, so such an option yields a null bitmap.
        Bitmap bitmap = !TextUtils.isEmpty(option.getName()) ? loadBitmap(option) : null;

        return bitmap;
    }

    private Bitmap loadBitmap(ResourceOption option) {
        Bitmap bitmap = null;
        if (option.isEnabled()) {
            // Try-with-resources closes the asset stream even if decoding fails. An IOException,
            // such as a missing asset, is printed and leaves the bitmap null, and a disabled
            // option also yields null.
            try (InputStream in = fragment.assetManager.open(option.getName())) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    @Override
    public int getImageResId(int position) {
        // Only positions 0 and 1 get fixed drawables; every other position returns -1.
        switch (position) {
            case 0:
                return R.drawable.ic_bg_none;
            case 1:
                return R.drawable.ic_bg_color;
            default:
                return -1;
        }
    }

}
