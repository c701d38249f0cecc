/*
 * Callback that receives the blend filter item tapped in the filter list.
 */
package com.nordetix.doubleexposurelib.ui.fragment;

import com.nordetix.doubleexposurelib.data.filter.BlendFilterItem;

public interface OnFilterSelectedListener {

    void onFilterSelected(BlendFilterItem filterItem);
}
