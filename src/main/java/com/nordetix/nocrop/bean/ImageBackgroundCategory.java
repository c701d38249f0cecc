/*
 * Integer ids for image-background categories. BackgroundCategory.getBgList uses six of them
 * (classical, dot, fresh, truth, rule image and carton) as cateId values.
 */
package com.nordetix.nocrop.bean;

public class ImageBackgroundCategory {
	//   0. 点阵 1. 格纹 2. 格纹图片 3. 卡通 4. 条纹 5. 清新 6. 真实
	public final static int CATEGORY_DOT = 0;
	public final static int CATEGORY_RECT = 1;
	public final static int CATEGORY_RULE_IMAGE = 2;
	public final static int CATEGORY_CARTON = 3;
	public final static int CATEGORY_STRIPE = 4 ;
	public final static int CATEGORY_FRESH = 5;
	public final static int CATEGORY_TRUTH = 6;
	public final static int CATEGORY_CLASSICAL = 7;
	public final static int CATEGORY_PINK = 8;
	public final static int CATEGORY_PAINT = 9;
	public final static int CATEGORY_NAVY = 10;
}
