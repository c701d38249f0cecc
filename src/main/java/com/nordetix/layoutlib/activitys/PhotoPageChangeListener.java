/*
 * Keeps the photo activity's currentPosition and current path in step with the page the user
 * settles on; scroll and scroll-state callbacks are ignored.
 */
package com.nordetix.layoutlib.activitys;

import android.support.v4.view.ViewPager;

class PhotoPageChangeListener implements ViewPager.OnPageChangeListener {
    final PhotoShowActivityLayoutlib activity;

    PhotoPageChangeListener(PhotoShowActivityLayoutlib activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        activity.currentPosition = i;
        activity.updateCurrentPath(activity.currentPosition);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
