package com.nordetix.nocrop.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordetix.nocrop.R;
import com.nordetix.nocrop.adapter.ThumbnailBaseAdapter;
import com.nordetix.nocrop.bean.BackgroundCategory;

import java.util.List;

/**
 * Category strip for BackgroundFragment. It reads bitmaps and flags from the fragment and writes
 * view references back into it.
 */
class CategoryAdapter extends ThumbnailBaseAdapter {
    final BackgroundFragment fragment;

    private List<BackgroundCategory> categories;


    /**
     * The list is stored as passed, not copied, and must be mutable for the add and remove calls.
     */
    public CategoryAdapter(BackgroundFragment backgroundFragment, Context context, List categories) {
        super(context);
        this.fragment = backgroundFragment;
        this.categories = categories;
        setItemLayoutRes(R.layout.item_gallery_top_thumbnail);
        setScaleType(ImageView.ScaleType.CENTER_CROP);
        setBackgroundRes(R.drawable.bg_btn_ui_horizontal);
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return getCategory(position);
    }

    public BackgroundCategory getCategory(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are category ids.
        return getCategory(position).getCateId();
    }

    @Override
    public String getItemText(int position) {
        return getCategory(position).getCateName();
    }

    @Override
    public Bitmap getItemBitmap(int position) {
        // Type -2 returns fragment.decodedBitmap and -4 returns fragment.placeholderBitmap; all
        // other types return null here.
        if (getCategory(position).getBackgroundCategory() == -2) {
            return fragment.decodedBitmap;
        } else if (getCategory(position).getBackgroundCategory() == -4) {
            return fragment.placeholderBitmap;
        }
        return null;
    }

    @Override
    public int getImageResId(int position) {
        return 0;
    }

    @Override
    public Drawable getItemDrawable(int position) {
        BackgroundCategory category = getCategory(position);
        Drawable d = category.getIconDrawable(fragment.getActivity());
        return d;
    }

    /**
     * 添加数据源
     *
     * @param category
     */
    public void addCategories(List<BackgroundCategory> category) {
        //添加数据源
        categories.addAll(4, category);
    }


    /**
     * Removes every entry equal to one in the argument.
     */
    public void removeCategories(List<BackgroundCategory> category) {
        //移除数据源
        categories.removeAll(category);
    }

    @Override
    public boolean bindCustomView(int position, View itemLayoutView, ImageView iconImageView, TextView labelTxt) {
        ImageView checkView = (ImageView) itemLayoutView.findViewById(R.id.gallery_top_thumbnail_check);
        // Views are recycled, so visibility is set on every bind.
        int visible = (getCategory(position).getBackgroundCategory() == -2) ? View.VISIBLE : View.GONE;
        checkView.setVisibility(visible);
        if (visible == View.VISIBLE) {
            fragment.clearImage(checkView);
            // The fragment keeps the most recently bound check view for the type -2 item.
            fragment.originalView = checkView;
            if (!fragment.usingDefault) {
                fragment.originalView.setImageResource(R.drawable.ic_check_nc);
            } else {
                fragment.originalView.setImageResource(R.drawable.ic_gallery_plus_nc);
            }
        }

        // 设置模糊效果的封面
        if (getCategory(position).getBackgroundCategory() == -4) {
            // Uses the same check view id. It is shown only in blurMode; otherwise it stays GONE
            // from the step above.
            fragment.effectView = (ImageView) itemLayoutView.findViewById(R.id.gallery_top_thumbnail_check);
            if (fragment.blurMode) {
                fragment.clearImage(fragment.effectView);
                fragment.effectView.setVisibility(View.VISIBLE);
                fragment.effectView.setImageResource(R.drawable.ic_check_nc);
            }

        }
        return super.bindCustomView(position, itemLayoutView, iconImageView, labelTxt);
    }
}
