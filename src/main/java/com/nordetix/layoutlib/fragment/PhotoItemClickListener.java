/*
 * Opens PhotoShowActivityLayoutlib when a MediaData item is clicked. It passes the fragment's
 * whole current mediaList under "imagedatalist" and the clicked position under "imageposition", so
 * the viewer can start at the tapped picture.
 */
package com.nordetix.layoutlib.fragment;

import android.content.Intent;

import com.nordetix.layoutlib.activitys.PhotoShowActivityLayoutlib;
import com.nordetix.layoutlib.adapter.OnItemClickListener;
import com.nordetix.layoutlib.bean.MediaData;

import java.io.Serializable;

/**
 * item点击事件
 */
class PhotoItemClickListener implements OnItemClickListener {
    final PhotoFragmentLayoutlib fragment;

    PhotoItemClickListener(PhotoFragmentLayoutlib fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position, Object obj) {
        // Clicks on any other object type, including null, start nothing.
        if (obj instanceof MediaData) {
            Intent intent = new Intent(fragment.getActivity(), PhotoShowActivityLayoutlib.class);
            intent.putExtra("imagedatalist", (Serializable) fragment.mediaList);
            intent.putExtra("imageposition", position);
            fragment.startActivity(intent);
        }
    }
}
