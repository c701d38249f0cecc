/*
 * Adapts a list of items for a RecyclerView with an optional single header view shown at adapter
 * position 0. View type 0 marks the header and type 1 marks data rows. Subclasses build and fill
 * data rows through createHolder and bindHolder, while the header view is wrapped in a plain
 * Holder. With a header, each data index is the layout position minus one, and the item count is
 * one more than the list size. Grid and staggered-grid layouts are made to give the first row the
 * full width.
 */
package com.nordetix.nocrop.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
	/**
	 * Replaced by the list passed to the constructor, which is kept by reference, so later changes
	 * to that list show up here after a notify call.
	 */
	private List<T> items = new ArrayList<>();
	public Context context;
	protected ItemClickListener listener;

	/**
	 * Null means no header; when set, it occupies position 0 and shifts all data down by one.
	 */
	private View headerView;

	public BaseRecyclerAdapter(Context context,List<T> items)
	{
		this.context = context;
		this.items.clear();
		this.items = items;
	}

	public void setListener(ItemClickListener listener)
	{
		this.listener = listener;
	}

	public void addHeaderView(View headerView)
	{
		this.headerView = headerView;
		// Tells the RecyclerView a row appeared at the top, so existing rows move down instead of
		// being rebound in place.
		notifyItemInserted(0);
	}

	@Override
	public int getItemViewType(int position)
	{
		if (headerView != null && position == 0)
		{
			return 0;
		}
		return 1;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		if (headerView != null && viewType == 0)
		{
			return new Holder(this,headerView);
		}
		return createHolder(parent,viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
	{
		// Header rows need no binding, since their view is supplied whole.
		if(getItemViewType(position) != 0){
			// Turns the layout position into a list index, e.g. layout position 3 with a header
			// becomes item 2.
			position = getDataPosition(holder);
			bindHolder(holder,position,items.get(position));
		}
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView)
	{
		super.onAttachedToRecyclerView(recyclerView);
		RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
		if (manager instanceof GridLayoutManager)
		{
			GridLayoutManager layoutManager = (GridLayoutManager) manager;
			// Without this lookup the header would take a single grid cell instead of a whole row.
			layoutManager.setSpanSizeLookup(new GridSpanSizeLookup(this, layoutManager));
		}
	}

	@Override
	public void onViewAttachedToWindow(RecyclerView.ViewHolder holder)
	{
		super.onViewAttachedToWindow(holder);
		ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
		if (layoutParams != null)
		{
			if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams)
			{
				// In a staggered grid, whatever sits at position 0 is stretched across all spans.
				if (holder.getLayoutPosition() == 0)
				{
					((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
				}
			}
		}
	}

	public abstract void bindHolder(RecyclerView.ViewHolder holder,int position,T data);

	public abstract RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType);

	public int getDataPosition(RecyclerView.ViewHolder holder)
	{
		int pos = holder.getLayoutPosition();
		if (headerView != null)
		{
			pos -= 1;
		}
		return pos;
	}

	@Override
	public int getItemCount()
	{
		if (headerView == null)
		{
			return items.size();
		}
		// Example: three items plus a header report four rows.
		return items.size() + 1;
	}

	public static class Holder extends RecyclerView.ViewHolder
	{

		final BaseRecyclerAdapter adapter;

		public Holder(BaseRecyclerAdapter adapter, View itemView)
		{
			super(itemView);
			this.adapter = adapter;
		}
	}
}
