/*
 * Keeps its own copy of the category list and builds one row per PipType from a recycled or newly
 * inflated item layout. setItems replaces the whole list and refreshes the view, so changes to the
 * caller's list show only after the next setItems.
 */
package com.nordetix.layoutlib.activitys;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordetix.layoutlib.R;
import com.nordetix.layoutlib.bean.PipType;

import java.util.ArrayList;
import java.util.List;

/**
 * The category rows: the category's picture, its name and, when set, its background colour.
 */
class CategoryAdapter extends BaseAdapter {
    private final Context context;
    private final List<PipType> items = new ArrayList<>();

    CategoryAdapter(Context context) {
        this.context = context;
    }

    void setItems(List<PipType> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public PipType getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids hold only while the list is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A recycled row is reused as it is; only a null convertView is inflated.
        if (view == null) {
            view = View.inflate(context, R.layout.item_pip_layoutlib, null);
        }
        PipType pipType = items.get(position);
        ((ImageView) view.findViewById(R.id.iv_pipitem_img)).setImageResource(pipType.getIconRes());
        ((TextView) view.findViewById(R.id.tv_pipitem_des)).setText(pipType.getName());
        // A colour resource of 0 means none; the row's background is then left as it was.
        if (pipType.getColorRes() != 0) {
            view.findViewById(R.id.rl_pipitem_root).setBackgroundColor(context.getResources().getColor(pipType.getColorRes()));
        }
        return view;
    }
}
