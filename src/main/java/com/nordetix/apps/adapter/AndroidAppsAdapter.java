/*
 * Binds a list of app records to inflated rows that show an icon, a banner image, a name and a
 * description, and loads both images through the shared image loader. The caller builds it with
 * the apps and may then call setStyles and setAppNameColors, while the list view pulls rows
 * through getView. Styles reach only rows inflated after setStyles, but name colors are read on
 * every bind, so a color change shows on the next redraw.
 */
package com.nordetix.apps.adapter;

import android.content.Context;
import android.graphics.Bitmap;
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
import com.nordetix.moreapp.util.BoundDisplayer;

import java.util.ArrayList;
import java.util.List;

public class AndroidAppsAdapter extends BaseAdapter {

	private Context mContext;
	
	/**
	 * Holds its own copy of the apps passed in, so later edits to the caller's list do not change
	 * what this adapter shows.
	 */
	private List<AndroidApp> mApps = new ArrayList<AndroidApp>();
	private DisplayImageOptions mOptionsIcon;
	private DisplayImageOptions mOptionsDetail;
	private LayoutInflater mInflater;
	private ImageLoader mImageLoader;
	
	private int mAppNameStyle;
	private int mAppDescStyle;
	private int mItemBg;
	
	private int[] mAppNameColors;
	private int mDefaultAppNameColor;
	
	public AndroidAppsAdapter(Context context, List<AndroidApp> apps) {
		mOptionsIcon = new DisplayImageOptions.Builder()
		.bitmapConfig(Bitmap.Config.RGB_565)  
		.showImageOnLoading(android.R.color.transparent)
		.showImageOnFail(android.R.color.transparent)
		.showImageForEmptyUri(android.R.color.transparent)
		.cacheOnDisc(true)
		.build();
		
		// Same as the icon options, except that the banner image is drawn through BoundDisplayer.
		mOptionsDetail = new DisplayImageOptions.Builder()
		.bitmapConfig(Bitmap.Config.RGB_565)  
		.showImageOnLoading(android.R.color.transparent)
		.showImageOnFail(android.R.color.transparent)
		.showImageForEmptyUri(android.R.color.transparent)
		.displayer(new BoundDisplayer())
		.cacheOnDisc(true)
		.build();
		
		mImageLoader = ImageLoader.getInstance();
		mInflater = LayoutInflater.from(context);
		mApps.addAll(apps);
		mContext = context;
		mDefaultAppNameColor = context.getResources().getColor(R.color.com_nordetix_sdk_app_name_default);
	}
	
	/**
	 * A zero argument keeps the layout's own style or background. The values are applied in
	 * applyStyles only when a row is first inflated.
	 */
	public void setStyles(int nameStyle,int descStyle,int itemBg){
		mAppDescStyle = descStyle;
		mAppNameStyle = nameStyle;
		mItemBg = itemBg;
	}
	
	/**
	 * Colors are matched to rows by position. With three colors, rows 0 to 2 take them and row 3
	 * onward uses the default name color. A null array means every row uses the default.
	 */
	public void setAppNameColors(int[] colors){
		mAppNameColors = colors;
	}

	@Override
	public int getCount() {
		return mApps.size();
	}

	@Override
	public AndroidApp getItem(int position) {
		return mApps.get(position);
	}

	@Override
	public long getItemId(int position) {
		return getItem(position).getAppId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View listView = null;
		boolean firseView = false;
		if (convertView != null) {
			listView=convertView;
		}else {
			listView = mInflater.inflate(R.layout.com_nordetix_sdk_listitem_android_app, parent, false);
			firseView = true;
		}
		AndroidApp app = getItem(position);
		
		ImageView ivIcon = (ImageView) listView.findViewById(R.id.iv_icon);
		ImageView ivBanner = (ImageView) listView.findViewById(R.id.iv_detail);
		TextView tvAppName = (TextView) listView.findViewById(R.id.tv_app_name);
		TextView tvAppDesc = (TextView) listView.findViewById(R.id.tv_app_desc);
		
		// Recycled rows already carry the styles from their first inflation, so styling is skipped
		// for them.
		if (firseView) {
			applyStyles(tvAppName, tvAppDesc, listView);
		}
		
		mImageLoader.displayImage(app.getIconUrl(), ivIcon, mOptionsIcon);
		mImageLoader.displayImage(app.getDetailUrl(), ivBanner, mOptionsDetail);
		
		tvAppName.setText(app.getAppName());

		if (mAppNameColors != null && mAppNameColors.length>position) {
			tvAppName.setTextColor(mAppNameColors[position]);
		}else {
			tvAppName.setTextColor(mDefaultAppNameColor);
		}

		tvAppDesc.setText(app.getDesc());
		return listView;
	}
	
	private void applyStyles(TextView tvAppName, TextView tvAppDesc,View listView){
		if (mAppNameStyle != 0) {
			tvAppName.setTextAppearance(mContext, mAppNameStyle);
		}
		if (mAppDescStyle != 0) {
			tvAppDesc.setTextAppearance(mContext, mAppDescStyle);
		}
		if (mItemBg !=0 ) {
			listView.setBackgroundResource(mItemBg);
		}
	}

}
