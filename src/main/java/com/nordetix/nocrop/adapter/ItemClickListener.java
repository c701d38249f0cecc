/*
 * Callback that receives the data position and the item of a tapped row.
 */
package com.nordetix.nocrop.adapter;

public interface ItemClickListener<T>{
	public void onItemClick(int position,T item);
}
