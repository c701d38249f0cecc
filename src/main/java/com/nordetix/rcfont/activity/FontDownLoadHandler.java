/*
 * Applies font list results on the handler's thread. Message 10001 runs the activity's local-font
 * and undownloaded-font steps, empties fetchedFonts and passes displayFonts to the adapter if one
 * exists. Message 10002 only ends refreshing and shows local fonts, and both paths stop the
 * refresh indicator.
 */
package com.nordetix.rcfont.activity;

import android.os.Handler;
import android.os.Message;

class FontDownLoadHandler extends Handler {
    final FontDownLoadActivity activity;

    FontDownLoadHandler(FontDownLoadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 10001) {
            activity.showLocalFonts();
            activity.collectUndownloaded();
            activity.fetchedFonts.clear();
            if(activity.adapter != null) {
                activity.adapter.setFonts(activity.displayFonts);
            }
            activity.stopRefreshing();
        } else if (msg.what == 10002) {
            activity.stopRefreshing();
            activity.showLocalFonts();
        }
    }
}
