/*
 * Adapts ViewPager page-change callbacks to BaseFragmentActivity by passing each of the three
 * events, with its arguments unchanged, to the activity's method of the same name, so the activity
 * need not implement the listener interface itself.
 */
package com.nordetix.nocrop.activity;

import android.support.v4.view.ViewPager;

class PageChangeForwarder implements ViewPager.OnPageChangeListener {

    final BaseFragmentActivity activity;

    PageChangeForwarder(final BaseFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(final int position) {
        this.activity.onPageSelected(position);
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
        this.activity.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
        this.activity.onPageScrollStateChanged(state);
    }
}
