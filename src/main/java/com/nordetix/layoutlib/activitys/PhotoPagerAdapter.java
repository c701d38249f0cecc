/*
 * Pager adapter that shows one full-width photo per page from its own copy of the media list.
 * setMediaList copies the new list and calls notifyDataSetChanged, which arms pendingRefresh so
 * getItemPosition reports pages as gone and ViewPager rebuilds them through instantiateItem.
 */
package com.nordetix.layoutlib.activitys;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nordetix.layoutlib.R;
import com.nordetix.layoutlib.util.ImageLoader2;
import com.nordetix.layoutlib.bean.MediaData;

import java.util.ArrayList;
import java.util.List;

class PhotoPagerAdapter extends PagerAdapter {
    final PhotoShowActivityLayoutlib activity;
    /**
     * Countdown set to the page count on each data change; it never goes below zero.
     */
    private int pendingRefresh = 0;

    ArrayList<MediaData> mediaList = new ArrayList<>();

    public PhotoPagerAdapter(PhotoShowActivityLayoutlib activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return mediaList.size();
    }

    public void setMediaList(List<MediaData> lists) {
        if (lists != null) {
            // A null list is ignored; otherwise the adapter holds a copy, not the caller's list.
            mediaList.clear();
            mediaList.addAll(lists);
            notifyDataSetChanged();
        }
    }

    @Override
    public void notifyDataSetChanged() {
        this.pendingRefresh = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Both branches return POSITION_NONE, so ViewPager discards and re-creates existing pages,
        // picking up removed or reordered photos.
        if (pendingRefresh > 0) {
            pendingRefresh--;
            return POSITION_NONE;
        } else if (pendingRefresh == 0) {
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = View.inflate(activity.context,
                R.layout.item_pager_image, null);
        ImageView photoview = (ImageView) view.findViewById(R.id.iv_save_imageview);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.pb_loading);
        // Decode size is a square of the screen width, e.g. 1080x1080 on a screen 1080 pixels
        // wide.
        ImageLoader2.displayImage(mediaList.get(position).getPath(), photoview, new ImageSize(activity.screenWidth, activity.screenWidth));
        container.addView(view);
        return view;
    }
}
