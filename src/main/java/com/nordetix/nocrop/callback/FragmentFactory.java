package com.nordetix.nocrop.callback;

import android.support.v4.app.Fragment;

/**
 * Builds the page at a tab index for TabPagerAdapter.
 */
public interface FragmentFactory {
    Fragment createFragment(int index);
}
