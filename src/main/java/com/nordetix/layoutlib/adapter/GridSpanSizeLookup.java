/*
 * Span lookup for grid layouts: the header type spans the full row and each item one column, e.g.
 * with 3 spans the header width is 3.
 */
package com.nordetix.layoutlib.adapter;

import android.support.v7.widget.GridLayoutManager;

class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final BaseAdapter adapter;
    final GridLayoutManager layoutManager;

    GridSpanSizeLookup(BaseAdapter adapter, GridLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }
    @Override
    public int getSpanSize(int position) {
        return (adapter.getItemViewType(position) == 0)? layoutManager.getSpanCount() : 1;
    }
}
