package com.nordetix.nocrop.activity;

import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.ViewTreeObserver;

import com.nordetix.moreapp.util.RCAppUtils;
import com.nordetix.nocrop.utils.DisplayUtils;

class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final TextEditActivity activity;

    KeyboardLayoutListener(final TextEditActivity activity1) {
        this.activity = activity1;
    }

	@Override
	public void onGlobalLayout() {
		// Layout changes are ignored while a panel is open.
		if (activity.panelClosed) {
			Rect r = new Rect();
			activity.rootView.getWindowVisibleDisplayFrame(r);

			int screenHeight = activity.rootView.getRootView().getHeight();

			// r.bottom is the position above soft keypad or device button. 
			// if keypad is shown, the r.bottom is smaller than that before. 
			int heightDifference = screenHeight - (r.bottom - r.top) - RCAppUtils.getStatusBarHeight(activity.getApplicationContext());
			Log.e("GLOBAL", "height different is " + heightDifference
					+ "....." + r.toString() + "..." + screenHeight);
			int offset;
			// From Lollipop on, the nav bar height is subtracted too. With 144 the offset above
			// becomes 676.
			if (DisplayUtils.getSdkVersion() >= Build.VERSION_CODES.LOLLIPOP) {
				offset = heightDifference - activity.navigationBarHeight;
			} else {
				offset = heightDifference;
			}
			activity.setBottomMargin(offset);

		}
	}
}
