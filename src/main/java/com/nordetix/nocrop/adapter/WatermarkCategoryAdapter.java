/*
 * Lists watermark categories as cells whose icon-area width depends on the screen width and on how
 * many categories there are. setItems works out that width before handing the list to
 * GenericListAdapter. getView then sizes each cell's icon frame and fills its label and icon. The
 * cells at positions 2 and 3 also show a check mark driven by stored preferences.
 */
package com.nordetix.nocrop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordetix.nocrop.R;
import com.nordetix.nocrop.utils.DisplayUtils;
import com.nordetix.nocrop.utils.PrefUtils;

import java.util.List;

public class WatermarkCategoryAdapter extends GenericListAdapter<CategoryItem>
{

	private int lastIndex = -1;

	private int itemWidth;

	/**
	 * When true, sizing treats the list as having six categories and collapses the first cell to
	 * zero width.
	 */
	private boolean compactMode;

	private Context appContext;

	/**
	 * 是否显示选中图标
	 */
	private boolean useSelectedIcon;

	public WatermarkCategoryAdapter(Context context)
	{
		super(context);
		itemWidth = DisplayUtils.dpToPx(context, 40);
		this.appContext = context;
		init();
	}

	private void init() {

	}

	@Override
	public void setItems(List<CategoryItem> items)
	{
		if (items != null)
		{
			int categoryCount = items.size();
			if (compactMode)
			{
				categoryCount = 6;
			}

			int padding = DisplayUtils.dpToPx(context, 24);
			int screenWidth = DisplayUtils.getScreenWidth(context);
			int itemWidth = 0;
			// 6 -> 9
			// 7 -> 10
			if (categoryCount == 6)
			{
				itemWidth = (screenWidth - padding * 6) / (9);
			} else if (categoryCount == 7)
			{
				itemWidth = (screenWidth - padding * 7) / (10);
			}

			// Example: a 1080 px screen with 72 px padding and six categories gives (1080 - 432) /
			// 9 = 72, so each frame is 144 px; counts other than 6 or 7 leave only the padding.
			this.itemWidth = padding + itemWidth;
		}

		super.setItems(items);
	}

	public void setUseSelectedIcon(boolean use)
	{
		this.useSelectedIcon = use;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		CategoryViewHolder holder;
		if (convertView == null)
		{
			// The cast requires the row layout's root to be a RelativeLayout.
			convertView = (RelativeLayout) inflater.inflate(R.layout.watermark_category_item, parent, false);
			holder = new CategoryViewHolder();
			holder.titleView = (TextView) convertView
					.findViewById(R.id.category_name);
			holder.iconView = (ImageView) convertView
					.findViewById(R.id.category_icon);
			holder.checkView = (ImageView) convertView
					.findViewById(R.id.check_icon);
			convertView.setTag(holder);
		} else
			holder = ((CategoryViewHolder) convertView.getTag());

		FrameLayout layout = (FrameLayout) convertView.findViewById(R.id.icon_layout);
		ViewGroup.LayoutParams params = layout.getLayoutParams();
		if(compactMode && position == 0){
			params.width = 0;
		} else {
			params.width = itemWidth;
		}
		layout.setLayoutParams(params);

		bindItemView(position, holder);
		return convertView;
	}

	@Override
	public long getItemId(int position)
	{
		// Ids come from the category's integer value rather than the position.
		return (long) getItem(position).category
				.getCategoryInt();
	}

	private void bindItemView(int position,
			CategoryViewHolder holder) {
		CategoryItem item = getItem(position);
		holder.titleView.setText(item.label);
		holder.iconView.setImageResource(item.category.getImageRes());
		// At position 2 the check mark follows the "bg_circle" preference, shown by default, and
		// the icon becomes the selected or plain background image depending on useSelectedIcon.
		if (position == 2){
			boolean value = PrefUtils.getBoolean(appContext, "pic_options", "bg_circle", true);
			holder.checkView.setVisibility(value ? View.VISIBLE : View.INVISIBLE);
			if(useSelectedIcon){
				holder.iconView.setImageResource(R.mipmap.bg_selected);
			} else {
				holder.iconView.setImageResource(R.mipmap.bg);
			}
		}
		// Position 3 does the same with "sticker_circle" but keeps the category's own icon.
		if (position == 3){
			boolean value = PrefUtils.getBoolean(appContext, "pic_options", "sticker_circle", true);
			holder.checkView.setVisibility(value ? View.VISIBLE : View.INVISIBLE);
		}
	}
}
