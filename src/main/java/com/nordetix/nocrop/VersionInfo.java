/*
 * Lazily created singleton that reads the app's version code from the PackageManager once, when it
 * is first requested.
 */
package com.nordetix.nocrop;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.SparseArray;

public class VersionInfo {

	private SparseArray<String> labels;

	private static VersionInfo instance;

	private Context context;

	private int versionCode;

	private VersionInfo() {
		labels = new SparseArray<String>();
		// Needs NoCropApplication.onCreate to have assigned its instance first; before that,
		// getInstance() returns null.
		context = NoCropApplication.getInstance();
		loadVersionCode();
	}

	public static VersionInfo getInstance() {
		if (instance == null) {
			instance = new VersionInfo();
		}
		return instance;
	}

	/**
	 * If the package lookup fails, versionCode keeps its default of 0.
	 */
	private void loadVersionCode() {
		PackageManager pm = context.getPackageManager();
		try {
			PackageInfo packInfo = pm.getPackageInfo(context.getPackageName(), 0);
			versionCode = packInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
		}
	}

	public int getVersionCode() {
		return versionCode;
	}
	
}
