/*
 * Callback receiving the data position and item of a clicked row.
 */
package com.nordetix.layoutlib.adapter;

public interface OnItemClickListener<T> {
    void onItemClick(int position, T item);
}
