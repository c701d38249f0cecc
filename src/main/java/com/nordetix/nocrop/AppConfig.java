/*
 * Holds the app's storage paths, output sizes and runtime permission names as static state, and
 * scales the preview and full sizes to the screen width once at startup. The sizes are mutable
 * shared objects, so anything holding them sees the values initSizes writes.
 */
package com.nordetix.nocrop;

import android.Manifest;
import android.content.Context;
import android.os.Environment;

import com.nordetix.nocrop.bean.Size;

public class AppConfig {
	// dir
	public static final String rootDir = Environment.getExternalStorageDirectory() + "/NoCrop/";
	public static final String nocropDir = rootDir + "NoCrop/";
	public static final String databaseFile = rootDir + "databaseFile.db4o";
	public static final String tempPicDir = rootDir + ".picTmp";
	public static final String fontsDir = rootDir + ".fonts/";
	
	public static final String backgroundsDir = rootDir + ".backgrounds/";
	public static final String stickersDir = rootDir + ".sticker/";
	public static final String tempSourceFile = rootDir + ".tempSource";

	public static final String tempDir = rootDir + ".temp/";
	public static final String filterTempDir = tempDir + "/filter_tmp_pic/";
	public static Size previewSize = new Size(1080, 1080);  
	public static Size fullSize = new Size(2048, 2048);
	/**
	 * Points to the same object as fullSize, not a copy, so initSizes resizes it too.
	 */
	public static Size exportSize = fullSize;
	public static String[] permissions = { Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA };

	/**
	 * Picks square edge lengths from the screen width: under 480 pixels gives 480 and 640, under
	 * 720 gives 800 and 1080, and anything wider gives 1080 and 2048. A 540-pixel screen therefore
	 * gets an 800 preview and a 1080 full size.
	 */
	public static void initSizes(Context context) {
		int pixels = context.getResources().getDisplayMetrics().widthPixels;
		int previewLength = 1080;
		int fullLength = 2048;
		if (pixels < 480) {
			previewLength = 480;
			fullLength = 640;
		} else if (pixels < 720) {
			previewLength = 800;
			fullLength = 1080;
		}

		previewSize.setWidth(previewLength);
		previewSize.setHeight(previewLength);

		fullSize.setWidth(fullLength);
		fullSize.setHeight(fullLength);
	}

	public static Size[] getSizes() {
		return new Size[] { previewSize, fullSize };
	}
	
	public static String buildPlayStoreUrl(String pkgName, String medium) {
		String url = "https://play.google.com/store/apps/details?id=" + pkgName;
		String utm = "&referrer=utm_source%3Dnocrop%26utm_medium%3D" + medium; 
		return url + utm;
	}
}
