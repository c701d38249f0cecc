/*
 * Row click listener built at bind time that forwards the captured data position and item to the
 * adapter's registered OnItemClickListener.
 */
package com.nordetix.layoutlib.adapter;

import android.view.View;

class BaseAdapterItemClickListener implements View.OnClickListener {
    final BaseAdapter adapter;
    final Object item;
    final int position;

    BaseAdapterItemClickListener(BaseAdapter adapter, int position, Object item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }


    @Override
    public void onClick(View v) {
        adapter.itemClickListener.onItemClick(position, item);
    }
}
