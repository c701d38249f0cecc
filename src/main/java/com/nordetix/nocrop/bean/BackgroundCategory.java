/*
 * Describes one entry of the background picker: a kind code (one of the BACKGROUND_* constants),
 * an id, a label and an optional icon resource. getBgList builds the fixed built-in list in
 * display order, and equals compares entries by id alone.
 */
package com.nordetix.nocrop.bean;

import com.nordetix.nocrop.R;
import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public class BackgroundCategory {
	/**
	 * Kind codes kept in backgroundCategory; the none, color and huge-image entries in getBgList
	 * reuse their kind as cateId, while every image-pattern entry shares BACKGROUND_CATE_IMAGE and
	 * is told apart by its cateId.
	 */
	public static final int BACKGROUND_CATE_ALBUM_HUGE_IMAGE = -2;
	public static final int BACKGROUND_CATE_DEFAULT = -1;
	public static final int BACKGROUND_CATE_COLOR = 0;
	public static final int BACKGROUND_CATE_IMAGE = 1;
	public static final int BACKGROUND_DOWNLOADED_HUGE_IMAGE = -3;
	public static final int BACKGROUND_CATE_MOSA_HUGE_IMAGE = -4;

	private int backgroundCategory;
	private String cateName, cateIconPath;
	/**
	 * Every entry from getBgList passes true; FullImageBgCate passes false.
	 */
	private boolean isPackaged = true;
	/**
	 * Zero means no icon, and getIconDrawable then returns null.
	 */
	private int cateIconResId;
	private int cateId;

	public BackgroundCategory(int backgroundCategory, int cateId, String cateName,
			String cateIconPath, boolean isPackaged, int cateIconResId) {
		this.backgroundCategory = backgroundCategory;
		this.cateName = cateName;
		this.cateIconPath = cateIconPath;
		this.isPackaged = isPackaged;
		this.cateIconResId = cateIconResId;
		this.cateId = cateId;
	}

	public int getBackgroundCategory() {
		return backgroundCategory;
	}

	public int getCateId() {
		return cateId;
	}

	public String getCateName() {
		return cateName;
	}

	public String getCateIconPath() {
		return cateIconPath;
	}

	public boolean isPackaged() {
		return isPackaged;
	}

	/**
	 * Looks up cateIconResId through the context's resources. It returns null when the id is 0, as
	 * for the photo and mosaic entries. FullImageBgCate overrides this.
	 */
	public Drawable getIconDrawable(Context context) {
		// 只有定义了图标资源时才返回图标
		Drawable drawable = null;
		if (cateIconResId != 0) {
			drawable = context.getResources().getDrawable(cateIconResId);
			return drawable;
		}
		return null;
	}

	/**
	 * Builds a new list on each call in this order: none, color, then photo and mosaic only when
	 * showHuge is set, then six image-pattern categories. The list has 8 entries when showHuge is
	 * false and 10 when it is true.
	 */
	public static List<BackgroundCategory> getBgList(Context context,
			boolean showHuge) {
		List<BackgroundCategory> list = new ArrayList<BackgroundCategory>();
		// 默认背景
		BackgroundCategory defaultCategory = new BackgroundCategory(
				BACKGROUND_CATE_DEFAULT, BACKGROUND_CATE_DEFAULT,
				context.getString(R.string.label_bg_none), null, true,
				R.drawable.ic_bg_none);
		list.add(defaultCategory);
		// 颜色背景,它的cateId对应它的idCategory
		BackgroundCategory colorCategory = new BackgroundCategory(
				BACKGROUND_CATE_COLOR, BACKGROUND_CATE_COLOR,
				context.getString(R.string.label_bg_colour), null, true,
				R.drawable.ic_bg_color);
		list.add(colorCategory);
		// 大图背景
		if (showHuge) {
			// Both huge-image entries pass icon id 0, so getIconDrawable yields null for them.
			BackgroundCategory hugeCate = new BackgroundCategory(
					BACKGROUND_CATE_ALBUM_HUGE_IMAGE,
					BACKGROUND_CATE_ALBUM_HUGE_IMAGE,
					context.getString(R.string.label_bg_photo), null, true,
					0);
			list.add(hugeCate);
			// This entry uses the mosaic kind and label, not BACKGROUND_DOWNLOADED_HUGE_IMAGE,
			// which FullImageBgCate uses.
			BackgroundCategory downloadCate = new BackgroundCategory(
					BACKGROUND_CATE_MOSA_HUGE_IMAGE,
					BACKGROUND_CATE_MOSA_HUGE_IMAGE,
					context.getString(R.string.label_bg_mosaic), null, true,
					0);
			list.add(downloadCate);
		}

		// 图片背景分类
		BackgroundCategory guohua = new BackgroundCategory(
				BACKGROUND_CATE_IMAGE,
				ImageBackgroundCategory.CATEGORY_CLASSICAL, null, null, true,
				R.drawable.ic_bg_cate_classical);
		list.add(guohua);
		BackgroundCategory dot = new BackgroundCategory(BACKGROUND_CATE_IMAGE,
				ImageBackgroundCategory.CATEGORY_DOT, null, null, true,
				R.drawable.ic_bg_cate_dot);
		list.add(dot);
		BackgroundCategory fresh = new BackgroundCategory(BACKGROUND_CATE_IMAGE,
				ImageBackgroundCategory.CATEGORY_FRESH, null, null, true,
				R.drawable.ic_bg_cate_fresh);
		list.add(fresh);
		BackgroundCategory truth = new BackgroundCategory(
				BACKGROUND_CATE_IMAGE,
				ImageBackgroundCategory.CATEGORY_TRUTH, null, null, true,
				R.drawable.ic_bg_cate_truth);
		list.add(truth);
		BackgroundCategory ruleImage = new BackgroundCategory(BACKGROUND_CATE_IMAGE,
				ImageBackgroundCategory.CATEGORY_RULE_IMAGE, null, null, true,
				R.drawable.ic_bg_cate_rule);
		list.add(ruleImage);
		BackgroundCategory carton = new BackgroundCategory(
				BACKGROUND_CATE_IMAGE, ImageBackgroundCategory.CATEGORY_CARTON,
				null, null, true, R.drawable.ic_bg_cate_carton);
		list.add(carton);
		return list;
	}

	/**
	 * Two categories are equal when their cateId values match, whatever their kind, name or icon.
	 * Any object that is not a BackgroundCategory, including null, gives false.
	 */
	public boolean equals(Object o) {
		boolean isEqual = false;
		if (o instanceof BackgroundCategory) {
			isEqual = ((BackgroundCategory) o).getCateId() == cateId;
		}
		return isEqual;
	}
}
