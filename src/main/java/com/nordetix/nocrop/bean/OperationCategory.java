/*
 * Distinct integer ids for operation categories (edit, text, sticker, filter, background, border,
 * adjust, light and recommend), usable as switch or map keys.
 */
package com.nordetix.nocrop.bean;

public class OperationCategory {
	
	public static final int CATEGORY_ID_EDIT = 10003;
	public static final int CATEGORY_ID_TEXT = 10000;
	public static final int CATEGORY_ID_STICKER = 10002;
	public static final int CATEGORY_ID_FILTER = 10004;
	public static final int CATEGORY_ID_BACKGROUND = 10005;
	public static final int CATEGORY_ID_BOARDER = 10006;
	public static final int CATEGORY_ID_IMAGE_ADJUST = 10007;
	public static final int CATEGORY_ID_LIGHT = 10008;
	public static final int CATEGORY_ID_RECOMMEND = 100010;
}
