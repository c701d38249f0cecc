/*
 * Base for ListView-style adapters that hold a list of items and an inflater taken from the given
 * context, which subclasses use to build rows. Items are swapped as a whole through setItems,
 * which refreshes the view. A null list is allowed and reads as empty.
 */
package com.nordetix.nocrop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class GenericListAdapter<T> extends BaseAdapter implements View.OnClickListener
{
	private boolean enabled = true;
	private final Object lock = new Object();

	protected Context context;

	protected final LayoutInflater inflater;
	protected List<T> items;

	public GenericListAdapter(Context context)
	{
		super();
		this.context = context;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.items = new ArrayList<T>();
	}
	public void setItems(List<T> items)
	{
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount()
	{
		return items == null ? 0 : items.size();
	}

	@Override
	public T getItem(int position)
	{
		// Positions past the end return null instead of throwing, so callers must check the
		// result.
		return items != null && position < items.size() ? items.get(position) : null;
	}

	@Override
	public long getItemId(int position)
	{
		// Row ids are just positions, so an id does not follow its item when the list changes.
		return position;
	}

	@Override
	public int getItemViewType(int position)
	{
		return super.getItemViewType(position);
	}

	@Override
	public void onClick(View v)
	{

	}
}
