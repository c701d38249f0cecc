/*
 * Holds static screen sizes, storage directories under one external-storage root, and a wallpaper
 * endpoint, all used by the layout library.
 */
package com.nordetix.layoutlib;

import android.os.Environment;

public class LayoutLibConstants {
	
	public static int smallWidth = 800;
	public static int smallHeight = 1080;
	
	public static int largeWidth = 1440;
	public static int largeHeight = 1080;
	
	/**
	 * This is evaluated at class load, so Environment is queried the first time any field here is
	 * touched.
	 */
	public static final String storageRoot = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "NocropLayoutLib" + "/";

	public static final String cacheDir = storageRoot + "/.cache/";
	
	public static final String imageLoadDir = storageRoot + "/.imageload/";
	
	public static final String imageCacheDir = storageRoot + ".imagecache";
	
	public static final String afinalDir = storageRoot + ".afinal";
	
	/**
	 * This field is not final because LayoutLibManager.useExternalDownloadDir may replace it with
	 * the app's external downloads directory.
	 */
	public static String zipSaveDir = storageRoot + ".zipsave";

	public static String galleryDir = storageRoot + "pisc_gallary";
	public static String wallpaperUrl = "http://livewp.example/StickerWeb/3d/wallpaper.do";
	
}
