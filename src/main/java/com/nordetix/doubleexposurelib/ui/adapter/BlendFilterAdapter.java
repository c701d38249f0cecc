/*
 * Supplies a RecyclerView with one row per blend filter item, showing its icon, its name and a
 * selection marker. onCreateViewHolder and onBindViewHolder forward to createItemViewHolder and
 * bindItemView. Every icon shares the one click listener given at construction and carries its row
 * position as a tag, so the listener reads the tag to learn which row was tapped. The selected
 * position is kept here, and setSelectedPosition redraws the rows so that only that row shows its
 * marker.
 */
package com.nordetix.doubleexposurelib.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordetix.doubleexposurelib.R;
import com.nordetix.doubleexposurelib.data.filter.BlendFilterItem;

import java.util.List;

public class BlendFilterAdapter extends RecyclerView.Adapter {

    private View.OnClickListener clickListener;

    private List<BlendFilterItem> filterItems;

    /**
     * -1 matches no row, so no marker is visible until setSelectedPosition is called.
     */
    private int selectedPosition = -1;

    public static class BlendFilterViewHolder extends RecyclerView.ViewHolder {

        ImageView iconView;

        View selectedView;

        TextView nameView;

        public BlendFilterViewHolder(View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.filter_icon);
            selectedView = itemView.findViewById(R.id.filter_selected);
            nameView = (TextView) itemView.findViewById(R.id.filter_name);
        }
    }

    public BlendFilterAdapter(View.OnClickListener clickListener, List<BlendFilterItem> filterItems) {
        this.clickListener = clickListener;
        this.filterItems = filterItems;
    }

    public BlendFilterAdapter.BlendFilterViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        // Inflated with a null root, so the row takes no layout params from the RecyclerView at
        // this point.
        View root = View.inflate(parent.getContext(), R.layout.item_blend_filter, null);
        return new BlendFilterViewHolder(root);
    }

    public void bindItemView(BlendFilterAdapter.BlendFilterViewHolder holder, int position) {
        BlendFilterItem item = filterItems.get(position);

        holder.selectedView.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);
        holder.nameView.setText(item.getNameResId());
        holder.iconView.setImageResource(item.getIconResId());
        // The position tag is what the shared click listener reads back to find the item. It is
        // set again on every bind because holders are reused for other positions.
        holder.iconView.setTag(position);
        holder.iconView.setOnClickListener(clickListener);

    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // Rebinds every row rather than only the old and new ones, which also hides the previously
        // selected marker.
        notifyDataSetChanged();
    }

    public BlendFilterItem getFilterItem(int position) {
        return filterItems.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return filterItems == null ? 0 : filterItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        bindItemView((BlendFilterViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }
}
