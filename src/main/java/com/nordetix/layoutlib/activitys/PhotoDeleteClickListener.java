/*
 * Confirm handler for deleting the photo currently shown: it removes the entry from the activity's
 * list and pager, deletes its MediaStore row, then moves the pager to a valid page and closes the
 * activity once nothing is left.
 */
package com.nordetix.layoutlib.activitys;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.nordetix.layoutlib.bean.MediaData;

import java.io.File;

class PhotoDeleteClickListener implements DialogInterface.OnClickListener {
    final PhotoShowActivityLayoutlib activity;

    PhotoDeleteClickListener(PhotoShowActivityLayoutlib activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String path = null;
        // A missing list or an out-of-range position leaves path null, so nothing happens.
        if (activity.mediaList != null && activity.currentPosition < activity.mediaList.size()) {
            path = activity.mediaList.get(activity.currentPosition).getPath();
        }
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            // Nothing changes when the file is already gone from disk.
            if (file.exists()) {
                activity.mediaList.remove(activity.currentPosition);
                activity.pagerAdapter.setMediaList(activity.mediaList);
                activity.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.DATA + "=?", new String[]{path});
                // Clamp after removing the last page, e.g. 3 items at position 2 leave 2 items, so
                // position becomes 1; an emptied list gives -1 before the activity finishes.
                if (activity.currentPosition >= activity.mediaList.size()) {
                    activity.currentPosition = activity.mediaList.size() - 1;
                }
                activity.viewPager.setCurrentItem(activity.currentPosition, false);
                activity.updateCurrentPath(activity.currentPosition);
                activity.sendBroadcast(new Intent("photo_reflesh_action"));//发送广播刷新图库
                if (activity.mediaList.size() <= 0) {
                    activity.finish();
                }
            }
        }

    }
}
