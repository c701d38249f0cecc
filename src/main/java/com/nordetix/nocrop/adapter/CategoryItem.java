/*
 * Pairs a watermark category with the label text shown for it in the category list; the category
 * also supplies the row icon and the row id.
 */
package com.nordetix.nocrop.adapter;

import com.nordetix.nocrop.manager.WatermarkWrapperGenerator;

public class CategoryItem {
	public WatermarkWrapperGenerator.Category category;

	public String label;

	public CategoryItem(WatermarkWrapperGenerator.Category category, String label) {
		this.category = category;
		this.label = label;
	}
}
