/*
 * Orders WPDataDetail items by descending id, so higher ids come first: for ids 3 and 7 the
 * comparison returns 1, which places 7 ahead of 3.
 */
package com.nordetix.layoutlib.fragment;

import com.nordetix.layoutlib.bean.WPDataResponse.WPDataDetail;

import java.util.Comparator;

/**
 * 根据id降序排列
 */
class BackUpIdComparator implements Comparator {
    final MainFragmentLayoutLibBackUp fragment;

    BackUpIdComparator(MainFragmentLayoutLibBackUp fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        if (lhs instanceof WPDataDetail && rhs instanceof WPDataDetail) {
            return ((WPDataDetail) lhs).getId() > ((WPDataDetail) rhs).getId() ? -1
                    : ((WPDataDetail) lhs).getId() < ((WPDataDetail) rhs).getId() ? 1 : 0;
        }
        // Any pair in which either object is not a WPDataDetail compares as equal.
        return 0;
    }
}
