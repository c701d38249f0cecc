/*
 * RecyclerView adapter base that can put an optional header view in front of a typed item list. It
 * reserves view type 0 and layout position 0 for the header, shifts data positions by one when a
 * header is present, and leaves item holders and binding to subclasses. When attached to a grid
 * layout it installs a span lookup so the header fills a whole row, and click listeners are
 * created on each bind to report the data position and item.
 */
package com.nordetix.layoutlib.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持HeaderView的RecyclerView Adapter
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    private View headerView;
    /**
     * Holds the caller's list after construction, so setItems rewrites that same list.
     */
    private List<T> items = new ArrayList<>();
    /**
     * Package-visible so BaseAdapterItemClickListener can call it.
     */
    OnItemClickListener itemClickListener;

    public BaseAdapter(Context context, List<T> items){
        this.context = context;
        this.items.clear();
        this.items = items;
    }

    public void setItemClickListener(OnItemClickListener l){
        this.itemClickListener = l;
    }

    /**
     * null empties the list; either way the whole adapter is refreshed.
     */
    public void setItems(List<T> items) {
        if(items == null){
            this.items.clear();
            notifyDataSetChanged();
        }else {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 means header, only when a header exists and at position 0; every other row is
        // type 1.
        return (headerView != null && position == 0) ? 0 : 1;
    }

    /**
     * 头部使用Holder，其余由createItemViewHolder()创建
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return (headerView != null && viewType == 0) ? new Holder(headerView) : createItemViewHolder(parent, viewType);
    }

    public abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    /**
     * 头部不绑定，其余由bindItemViewHolder()处理
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if(viewType != 0){
            // The data index comes from the holder's layout position, e.g. with a header, layout
            // position 3 maps to items index 2.
            T item = items.get(getDataPosition(holder));
            bindItemViewHolder(holder, getDataPosition(holder), item);

            if(itemClickListener != null){
                // A new listener on each bind captures this row's position and item.
                holder.itemView.setOnClickListener(new BaseAdapterItemClickListener(this, getDataPosition(holder), item));
            }
        }
    }

    public abstract void bindItemViewHolder(RecyclerView.ViewHolder holder, int position, T item);

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if(layoutManager instanceof GridLayoutManager){
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;

            gridLayoutManager.setSpanSizeLookup(new GridSpanSizeLookup(this, gridLayoutManager));
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // Staggered grids have no span lookup, so the item at layout position 0 is marked
        // full-span instead, whether or not a header is set.
        if(layoutParams !=  null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams){
            final int position = holder.getLayoutPosition();

            if(position == 0){
                ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
            }
        }
    }

    public int getDataPosition(RecyclerView.ViewHolder holder) {
        int layoutPosition = holder.getLayoutPosition();
        return (headerView != null) ? layoutPosition - 1 : layoutPosition;
    }

    @Override
    public int getItemCount() {
        // One extra row for the header when present.
        return (headerView == null) ? items.size() : items.size() + 1;
    }

    public class Holder extends RecyclerView.ViewHolder {

        public Holder(View itemView) {
            super(itemView);
        }
    }
}
