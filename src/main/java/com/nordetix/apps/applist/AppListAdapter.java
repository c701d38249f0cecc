/*
 * Binds app records to list rows that show an icon, a name and a status label. Each row keeps its
 * looked-up child views in a ViewHolder tag, so recycled rows skip findViewById. The caller's list
 * is kept by reference, not copied, and the image loader and display options come from the caller.
 */
package com.nordetix.apps.applist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nordetix.apps.R;
import com.nordetix.apps.bean.AndroidApp;
import com.nordetix.moreapp.util.RCAppUtils;

import java.util.List;

public class AppListAdapter extends BaseAdapter {

	private ImageLoader imageLoader;

	private List<AndroidApp> list;
	private Context context;
	private DisplayImageOptions options;

	public AppListAdapter(ImageLoader imageLoader, List<AndroidApp> list,
			Context context, DisplayImageOptions options) {
		super();
		this.imageLoader = imageLoader;
		this.list = list;
		this.context = context;
		this.options = options;
	}

	@Override
	public int getCount() {
		// A null list counts as empty rather than failing.
		return list != null ? list.size() : 0;
	}

	@Override
	public AndroidApp getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are row positions, not app ids.
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			// Inflated with a null parent, so the list view supplies the row's layout params.
			convertView = LayoutInflater.from(context)
					.inflate(R.layout.com_nordetix_sdk_adapter_applist, null);

			holder.ivIcon = (ImageView) convertView
					.findViewById(R.id.adapter_iv_icon);
			holder.tb = (ImageView) convertView.findViewById(R.id.adapter_rt);
			holder.tvName = (TextView) convertView
					.findViewById(R.id.adapter_tv_name);
			holder.tvFree = (TextView) convertView
					.findViewById(R.id.adapter_tv_free);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		AndroidApp app = getItem(position);
		// Installed apps get the open label in text_color. Other apps use textopen_color and show
		// the free label when the price string is exactly "0", else the price itself.
		if (RCAppUtils.isApplicationInstalled(context, app.getPackageName())) {
			holder.tvFree.setTextColor(context.getResources().getColor(R.color.text_color));
			holder.tvFree.setText(R.string.com_nordetix_moreapp_app_item_open);
		} else {
			holder.tvFree.setTextColor(context.getResources().getColor(R.color.textopen_color));
			if ("0".equals(list.get(position).getPrice())) {
				holder.tvFree.setText(R.string.com_nordetix_moreapp_app_item_free);
			} else {
				holder.tvFree.setText(String.valueOf(list.get(position).getPrice()));
			}
		}
		imageLoader.displayImage(list.get(position).getIconUrl(),
				holder.ivIcon, options);
		holder.tvName.setText(app.getAppName());
		

		return convertView;
	}

	/**
	 * Caches the child views of one inflated row; it is stored as the row's tag and read back when
	 * the row is reused.
	 */
	class ViewHolder {
		ImageView ivIcon;
		ImageView tb;
		TextView tvName;
		TextView tvFree;
	}
}
