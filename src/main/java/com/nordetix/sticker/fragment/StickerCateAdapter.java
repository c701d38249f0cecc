/*
 * Backs the store list of sticker categories held in a caller-supplied List. Each row shows the
 * category preview, loaded asynchronously with Universal Image Loader, its price text, and a "new"
 * badge that stays visible while the category is not marked shown. StoreFragment edits the list
 * through removeCate and addCates. It finds a row's badge through the tag built by newTagKey.
 */
package com.nordetix.sticker.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nordetix.moreapp.util.BoundDisplayer;
import com.nordetix.sticker.R;
import com.nordetix.sticker.bean.StickerCate;

import java.util.List;

class StickerCateAdapter extends BaseAdapter {
    private List<StickerCate> cates;
    private LayoutInflater inflater;
    /**
     * Previews are cached on disk but not in memory and are decoded as RGB_565, two bytes per
     * pixel; one placeholder drawable covers loading, an empty URI and failure.
     */
    private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .displayer(
                    new BoundDisplayer())
            .cacheInMemory(false).cacheOnDisc(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .bitmapConfig(Bitmap.Config.RGB_565).showImageForEmptyUri(R.drawable.com_nordetix_sticker_cate_preview_loading)
            .showImageOnFail(R.drawable.com_nordetix_sticker_cate_preview_loading)
            .showImageOnLoading(R.drawable.com_nordetix_sticker_cate_preview_loading).build();
    private ImageLoader imageLoader;

    /**
     * For id 12 the key is "tag_new_sticker_cate_12"; getView sets it on the badge and
     * StoreFragment.hideNewTag looks it up with findViewWithTag.
     */
    public static final Object newTagKey(int id) {
        return "tag_new_sticker_cate_" + id;
    }

    public StickerCateAdapter(Context context, List<StickerCate> cates) {
        // The list is kept by reference, so removeCate and addCates change the caller's list as
        // well.
        this.cates = cates;
        inflater = LayoutInflater.from(context);
        imageLoader = ImageLoader.getInstance();
    }

    public void removeCate(StickerCate cate) {
        // remove matches by equals, and the list is refreshed only when an element was actually
        // removed.
        if (cates.remove(cate)) {
            this.notifyDataSetChanged();
        }
    }

    public void addCates(List<StickerCate> cates2) {
        cates.addAll(cates2);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return cates.size();
    }

    @Override
    public Object getItem(int position) {
        return getCate(position);
    }

    public StickerCate getCate(int position) {
        return cates.get(position);
    }

    @Override
    public long getItemId(int position) {
        return getCate(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View result;
        // Because convertView may be a recycled row, every field, including the badge tag and its
        // visibility, is set again on each call.
        if (null == convertView) {
            result = inflater.inflate(R.layout.listitem_stickerstoreactivity_sticker_cate, parent, false);
        } else {
            result = convertView;
        }
        StickerCate cate = getCate(position);
        ImageView previewIV = (ImageView) result.findViewById(R.id.iv_preview);
        imageLoader.displayImage(cate.getPreviewUrl(), previewIV, displayOptions);

        TextView priceTextView = (TextView) result.findViewById(R.id.tv_price);
        priceTextView.setText(cate.getPrice());
        ImageView newTag = (ImageView) result.findViewById(R.id.iv_new);
        newTag.setTag(newTagKey(cate.getId()));
        newTag.setVisibility(cate.isShown() ? View.GONE : View.VISIBLE);
        return result;
    }

}
