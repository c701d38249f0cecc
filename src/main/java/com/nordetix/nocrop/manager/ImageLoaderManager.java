/*
 * Singleton wrapper around Universal Image Loader that initializes the library lazily and displays
 * or decodes images with preset options. Every public display and load method first calls
 * ensureInitialized, which builds one configuration from the application context on first use and
 * reuses it for any later init. The static option sets are built once in the static initializer,
 * and loadingOptions is built in the constructor. Callers pass their own options or get
 * defaultOptions when they pass null. Local paths given to the sized and bitmap methods are turned
 * into file URIs before loading.
 */
package com.nordetix.nocrop.manager;

import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nordetix.nocrop.AppConfig;
import com.nordetix.nocrop.NoCropApplication;
import com.nordetix.nocrop.R;

import java.io.File;

public class ImageLoaderManager {
    private static ImageLoaderManager instance;
    /**
     * Caches in memory and on disk and decodes in RGB_565, which uses two bytes per pixel and has
     * no alpha. It is used whenever a caller passes null options.
     */
    private static DisplayImageOptions defaultOptions;
    /**
     * No caching; it shows drawables for an empty URI, while loading and on failure, and reads
     * EXIF orientation. The sized display methods use it as a template and replace only the
     * failure image, and synchronous loads use it as is.
     */
    private static DisplayImageOptions placeholderOptions;
    /**
     * Like placeholderOptions, but the same square drawable is used for all three cases.
     */
    private static DisplayImageOptions errorOptions;
    /**
     * Same as errorOptions, but cached on disk.
     */
    private static DisplayImageOptions discOnlyOptions;
    /**
     * Cached in memory and on disk, with no placeholder images and the library's default scaling.
     */
    private static DisplayImageOptions memoryAndDiscOptions;
    /**
     * Shows a transparent color while loading and on failure, and caches in memory only.
     */
    private static DisplayImageOptions transparentOptions;

    private ImageLoaderConfiguration config = null;
    private ImageLoaderConfiguration fallbackConfig = null;
    /**
     * Cached in memory and on disk, ignores EXIF orientation and shows a loading drawable while
     * the image loads.
     */
    private DisplayImageOptions loadingOptions;

    static {
        defaultOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT).bitmapConfig(Bitmap.Config.RGB_565).build();
        placeholderOptions = new DisplayImageOptions.Builder().cacheInMemory(false)
                .cacheOnDisc(false).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.RGB_565).showImageForEmptyUri(R.drawable.img_default)
                .showImageOnLoading(R.drawable.img_default_square_2)
                .showImageOnFail(R.drawable.img_default).considerExifParams(true).build();
        errorOptions = new DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisc(false)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT).bitmapConfig(Bitmap.Config.RGB_565)
                .showImageForEmptyUri(R.drawable.img_default_square_2)
                .showImageOnLoading(R.drawable.img_default_square_2)
                .showImageOnFail(R.drawable.img_default_square_2).considerExifParams(true).build();
        discOnlyOptions = new DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisc(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT).bitmapConfig(Bitmap.Config.RGB_565)
                .showImageForEmptyUri(R.drawable.img_default_square_2)
                .showImageOnLoading(R.drawable.img_default_square_2)
                .showImageOnFail(R.drawable.img_default_square_2).considerExifParams(true).build();

        memoryAndDiscOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
                .cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();
        transparentOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
                .bitmapConfig(Bitmap.Config.RGB_565).showImageOnLoading(android.R.color.transparent)
                .showImageOnFail(android.R.color.transparent).build();
    }

    private ImageLoaderManager() {
        loadingOptions = new DisplayImageOptions.Builder().resetViewBeforeLoading(false).cacheInMemory(true)
                .cacheOnDisc(true).considerExifParams(false).showImageOnLoading(R.drawable.loading)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    public static synchronized ImageLoaderManager getInstance() {
        if (instance == null) {
            instance = new ImageLoaderManager();
        }

        return instance;
    }

    public void displayImage(String uri, ImageView image, DisplayImageOptions options) {
        ensureInitialized();
        if (options == null) {
            options = defaultOptions;
        }

        ImageLoader.getInstance().displayImage(uri, image, options);
    }

    public void displayImageWithSize(String url, ImageView image, ImageSize size, int errorImageResId,
                                     int emptyUriImageResId) {
        ensureInitialized();

        // An empty or null URL never reaches the loader, and the view gets emptyUriImageResId at
        // once.
        if (TextUtils.isEmpty(url)) {
            image.setImageResource(emptyUriImageResId);
        } else {
            url = toFileUri(url);
            // The wrapper reports the given size instead of the view's own, so the loader decodes
            // for that size.
            ImageViewAware imageAware = new SizedImageViewAware(this, image, size);
            ImageLoader loader = ImageLoader.getInstance();
            // A fresh options object is cloned on each call, so setting the failure image does not
            // change the shared placeholderOptions.
            loader.displayImage(url, imageAware, new DisplayImageOptions.Builder().cloneFrom(placeholderOptions)
                    .showImageOnFail(errorImageResId).build());
        }
    }

    public void displayImageWithSizeAndListener(String url, ImageView image, ImageSize size, int errorImageResId,
                                                int emptyUriImageResId, ImageLoadingListener listener) {
        ensureInitialized();

        if (TextUtils.isEmpty(url)) {
            image.setImageResource(emptyUriImageResId);
        } else {
            url = toFileUri(url);
            ImageViewAware imageAware = new SizedImageViewAware(this, image, size);
            ImageLoader loader = ImageLoader.getInstance();
            loader.displayImage(url, imageAware, new DisplayImageOptions.Builder().cloneFrom(placeholderOptions)
                    .showImageOnFail(errorImageResId).build(), listener);
        }
    }

    private String toFileUri(String localPath) {
        return "file:///" + localPath;
    }

    public void displayImageWithListener(String uri, ImageView image, DisplayImageOptions options, ImageLoadingListener listener) {
        ensureInitialized();
        if (options == null) {
            options = defaultOptions;
        }

        ImageLoader.getInstance().displayImage(uri, image, options, listener);
    }

    public Bitmap loadBitmap(String imagePath, ImageSize size) {
        ensureInitialized();
        imagePath = toFileUri(imagePath);
        ImageLoader imageLoader = ImageLoader.getInstance();
        // Blocks the calling thread until the image is decoded at about the given size. Nothing is
        // cached, because placeholderOptions disables both caches.
        Bitmap bitmap = imageLoader.loadImageSync(imagePath, size, placeholderOptions);
        return bitmap;
    }

    public void ensureInitialized() {
        ImageLoader imageLoader = ImageLoader.getInstance();
        // The library keeps its own init state. config is built at most once and reused whenever
        // init is needed again.
        if (!imageLoader.isInited()) {
            if (config == null) {
                NoCropApplication app = NoCropApplication.getInstance();

                // Sets five worker threads at thread priority 5 with tasks run in FIFO order. The
                // memory cache holds weak references and keeps one size per image, and disk files
                // are named by the MD5 hash of the URI.
                ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(
                        app).threadPriority(5)
                        .denyCacheImageMultipleSizesInMemory().memoryCache(new WeakMemoryCache())
                        .threadPoolSize(5).discCacheFileNameGenerator(new Md5FileNameGenerator())
                        .tasksProcessingOrder(QueueProcessingType.FIFO);

                File cacheDir = getCacheDirectory();
                // Without mounted external storage, the disk cache is left to the library default.
                if (cacheDir != null) {
                    builder.diskCache(new UnlimitedDiscCache(cacheDir));
                }

                config = builder.build();

            }
            imageLoader.init(config);
        }
    }

    public static void clearMemoryCache() {
        // Static and does not initialize the loader. Any exception the loader throws here is
        // ignored.
        try {
            ImageLoader.getInstance().clearMemoryCache();
        } catch (Exception ex) {
        }
    }

    private File getCacheDirectory() {
        File cacheDir = null;
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            // The disk cache lives in AppConfig.stickersDir, which is created if missing.
            cacheDir = new File(AppConfig.stickersDir);
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
        }

        return cacheDir;
    }

    public ImageLoader getImageLoader() {
        // Returns the library's singleton, initialized first, for calls this class does not wrap.
        ensureInitialized();
        return ImageLoader.getInstance();
    }

}
