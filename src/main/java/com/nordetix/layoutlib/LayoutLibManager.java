/*
 * Sets up the image loader, cache directories and layout configuration for the layout library, and
 * exposes a singleton for promotion state. init2 must run first, because it configures the
 * Universal Image Loader and records the application context that getType and getAppKey later pass
 * to getLayoutManager. The LayoutConfigManager is shared static state: setLayoutConfig replaces
 * it, or it is created lazily on first access.
 */
package com.nordetix.layoutlib;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nordetix.photopiplib.prefs.PreferenceHelper;
import com.nordetix.layoutlib.exception.ConfigNullException;
import com.nordetix.layoutlib.manager.LayoutConfig;
import com.nordetix.layoutlib.manager.LayoutConfigManager;

import java.io.File;

public class LayoutLibManager {

	private static LayoutLibManager instance = new LayoutLibManager();
	private static LayoutConfigManager layoutManager;
	private static Context appContext;

	/**
	 * The loader is set up with the caller's context before appContext is stored, so that setup
	 * does not depend on appContext.
	 */
	public static void init2(Context context) {
		initImageLoader(context);
		appContext = context.getApplicationContext();
	}

	public static Context getAppContext() {
		return appContext;
	}

	/**
	 * The default zipSaveDir stays in place when external storage gives null or the directory does
	 * not exist.
	 */
	public static void useExternalDownloadDir(Context context) {
		File file = context.getApplicationContext().getExternalFilesDir(
				Environment.DIRECTORY_DOWNLOADS);
		if (file != null && file.exists()) {
			LayoutLibConstants.zipSaveDir = file.toString();
		}
	}

	private static void initImageLoader(Context ctx) {
		ImageLoaderConfiguration config;
		DisplayImageOptions opts;

		useExternalDownloadDir(ctx);
		File imgCacheDir = new File(LayoutLibConstants.imageLoadDir);
		if (!imgCacheDir.exists()) {
			imgCacheDir.mkdirs();
		}

		File afinalCacheDir = new File(
				LayoutLibConstants.afinalDir);
		if (!afinalCacheDir.exists()) {
			afinalCacheDir.mkdirs();
		}

		File cacheDir = new File(LayoutLibConstants.cacheDir);
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}

		// RGB_565 uses two bytes per pixel instead of four, which halves decoded bitmap memory.
		opts = new DisplayImageOptions.Builder().cacheOnDisc(true)
				.cacheInMemory(true).bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY).build();

		// The memory cache gets a tenth of the maximum heap. Three worker threads run one step
		// below normal priority.
		config = new ImageLoaderConfiguration.Builder(ctx)
				.memoryCache(
						new LruMemoryCache(calcMemCacheSize(0.1f)))
				.memoryCacheExtraOptions(640, 640)
				.diskCache(new UnlimitedDiscCache(imgCacheDir))
				.diskCacheFileCount(3000).diskCacheSize(200 * 1024 * 1024)
				.diskCacheFileNameGenerator(new HashCodeFileNameGenerator())
				.threadPoolSize(3).threadPriority(Thread.NORM_PRIORITY - 1)
				.defaultDisplayImageOptions(opts).build();

		// ImageLoader ignores a second init while it is initialized, so the old instance is
		// destroyed first to let a repeated init2 apply this configuration.
		if (ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().destroy();
		}

		ImageLoader.getInstance().init(config);
	}

	/**
	 * Returns that fraction of the JVM's maximum heap in bytes, rounded to an int. For example,
	 * 0.1 with a heap of 268435456 bytes gives 26843546.
	 */
	public static int calcMemCacheSize(float percent) {
		// The accepted range is 0.01 to 0.8 inclusive, and anything outside it throws before the
		// heap is read.
		if (percent < 0.01f || percent > 0.8f) {
			throw new IllegalArgumentException(
					"setMemCacheSizePercent - percent must be "
							+ "between 0.01 and 0.8 (inclusive)");
		}
		return Math.round(percent * Runtime.getRuntime().maxMemory());
	}

	public static void sendRefreshBroadcast(Context context) {
		context.getApplicationContext().sendBroadcast(
				new Intent("photo_reflesh_action"));
	}

	/**
	 * Rejects null, and otherwise replaces any shared manager, including one that getLayoutManager
	 * created lazily.
	 */
	public static void setLayoutConfig(Context context, LayoutConfig config) {
		if (config == null) {
			throw new ConfigNullException("LayoutConfig is null");
		}
		if (config != null) {
			layoutManager = new LayoutConfigManager(context, config);
		}
	}

	/**
	 * The context is used only on first creation. Later calls return the same manager whatever
	 * context is passed.
	 */
	public static LayoutConfigManager getLayoutManager(Context context) {
		if (layoutManager == null) {
			layoutManager = new LayoutConfigManager(context);
		}
		return layoutManager;
	}

	private LayoutLibManager() {
		photoIdKey = "bestme_promotion_photoid_key";
	}

	private final String photoIdKey;

	private int promotionCount = 0;

	public int getPromotionPhotoId(Context context) {
		return PreferenceHelper.getInt(context, photoIdKey);
	}

	public void setPromotionPhotoId(Context context, int userPhotoId) {
		PreferenceHelper.saveInt(context, photoIdKey, userPhotoId);
	}

	public static LayoutLibManager getInstance() {
		return instance;
	}

	/**
	 * Ignores the context and returns the same eagerly created singleton as getInstance().
	 */
	public static LayoutLibManager getInstance(Context context) {
		return instance;
	}

	/**
	 * The configured download type: 2 opens templates in the font detail screen.
	 */
	public int getType() {
		return getLayoutManager(appContext).getDownloadType();
	}

	/**
	 * The class name of the host's AppInfo.
	 */
	public String getAppKey() {
		return getLayoutManager(appContext).getMianClassName();
	}

	/**
	 * Where template zips are downloaded to before they are unpacked.
	 */
	public String getCachePath() {
		return LayoutLibConstants.afinalDir;
	}

}
