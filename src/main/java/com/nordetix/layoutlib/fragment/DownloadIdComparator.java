/*
 * Orders WPDataDetail items by descending id for the download fragment: for ids 10 and 4 the
 * comparison returns -1, so 10 comes first.
 */
package com.nordetix.layoutlib.fragment;

import com.nordetix.layoutlib.bean.WPDataResponse.WPDataDetail;

import java.util.Comparator;

/**
 * Sort by id
 */
class DownloadIdComparator implements Comparator {
    final DownloadFragmentLayoutLib fragment;

    DownloadIdComparator(DownloadFragmentLayoutLib fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(Object obj1, Object obj2) {
        if (obj1 instanceof WPDataDetail && obj2 instanceof WPDataDetail) {
            return ((WPDataDetail) obj1).getId() > ((WPDataDetail) obj2).getId() ? -1
                    : ((WPDataDetail) obj1).getId() < ((WPDataDetail) obj2).getId() ? 1 : 0;
        }
        // Any pair in which either object is not a WPDataDetail compares as equal.
        return 0;
    }
}
