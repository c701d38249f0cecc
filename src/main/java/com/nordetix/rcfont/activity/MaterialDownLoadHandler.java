/*
 * Applies material list results on the handler's thread. Message 10001 runs the activity's
 * local-material and not-downloaded filter steps, empties materials and passes displayedMaterials
 * to the adapter if one exists. Message 10002 ends refreshing and shows local materials, and both
 * paths stop the refresh indicator.
 */
package com.nordetix.rcfont.activity;

import android.os.Handler;
import android.os.Message;

class MaterialDownLoadHandler extends Handler {
    final MaterialDownLoadActivity activity;

    MaterialDownLoadHandler(MaterialDownLoadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 10001) {
            activity.showLocalMaterials();
            activity.filterNotDownloaded();
            activity.materials.clear();
            if (activity.adapter != null) {
                activity.adapter.setMaterials(activity.displayedMaterials);
            }
            activity.stopRefreshing();
        } else if (msg.what == 10002) {
            activity.stopRefreshing();
            activity.showLocalMaterials();
        }
    }
}
