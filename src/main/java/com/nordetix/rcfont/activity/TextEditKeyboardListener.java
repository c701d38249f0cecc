/*
 * Measures the on-screen keyboard on every global layout pass while the activity's layoutVisible
 * flag is set, and passes the height to setBottomMargin.
 */
package com.nordetix.rcfont.activity;

import android.graphics.Rect;
import android.util.Log;
import android.view.ViewTreeObserver;

import com.nordetix.moreapp.util.RCAppUtils;

class TextEditKeyboardListener implements ViewTreeObserver.OnGlobalLayoutListener {


    final TextEditActivity activity;

    TextEditKeyboardListener(TextEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        if (activity.layoutVisible) {
            Rect rect = new Rect();
            activity.rootView.getWindowVisibleDisplayFrame(rect);
            int rootViewHeight = activity.rootView.getRootView().getHeight();
            // Root height minus visible frame height minus status bar: 1920 - (1100 - 72) - 72 =
            // 820 with a keyboard, and 1920 - (1920 - 72) - 72 = 0 without one.
            int keypadHeight = rootViewHeight - (rect.bottom - rect.top) - RCAppUtils.getStatusBarHeight(activity.getApplicationContext());
            Log.e("GLOBAL", "height different is " + keypadHeight + "....." + rect.toString() + "..." + rootViewHeight);
            activity.setBottomMargin(keypadHeight);
        }
    }

}
