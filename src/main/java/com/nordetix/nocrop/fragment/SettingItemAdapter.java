/*
 * List adapter for settings rows, each inflated from item_setting with an icon, a title and an
 * optional subtitle. setItems replaces the array without notifying the list, so callers must call
 * notifyDataSetChanged afterwards, as SettingUserInfoReceiver does.
 */
package com.nordetix.nocrop.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordetix.nocrop.R;

class SettingItemAdapter extends BaseAdapter {
    private LayoutInflater inflater;
	private SettingItem[] items;
	private Context context;
	
	public SettingItemAdapter(Context context, SettingItem[] items){
		this.items = items;
		this.context = context;
		inflater = LayoutInflater.from(context);
		
	}
	
	public void setItems(SettingItem[] items) {
		this.items = items;
	}
	
	@Override
	public int getCount() {
		// A null array counts as an empty list. getItemAt and getItemId also check for null.
		return items == null ? 0 : items.length;
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}
	
	public SettingItem getItemAt(int position){
		return items == null ? null : items[position];
	}

	@Override
	public long getItemId(int position) {
		// Ids come from each SettingItem's id field, not from its position.
		return items == null ? 0 : getItemAt(position).id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// A recycled row is reused when given, but its three views are still looked up on every
		// call.
		if(convertView == null){
			convertView = inflater.inflate(R.layout.item_setting, parent, false);
		}
		
		SettingItem item = getItemAt(position);
		
		ImageView iconView = (ImageView)convertView.findViewById(R.id.item_icon);
		TextView titleView = (TextView)convertView.findViewById(R.id.item_title);
		TextView subtitleView = (TextView)convertView.findViewById(R.id.item_sub_title);
		
		iconView.setImageResource(item.iconResId);
		
		titleView.setText(item.title);
		// An empty or null subtitle hides the subtitle view. Visibility is set on both branches
		// because a recycled row may carry the other state.
		if (TextUtils.isEmpty(item.subtitle)) {
			subtitleView.setVisibility(View.GONE);
		} else {
			subtitleView.setVisibility(View.VISIBLE);
			subtitleView.setText(item.subtitle);
		}
		
		return convertView;
	}

}
