/*
 * Wraps the Universal Image Loader singleton. Every display method first calls init, which
 * configures the loader once with a five-thread FIFO pool, a weak memory cache and, when external
 * storage is mounted, an unlimited disk cache under IMAGE_LOAD_DIR. The static DisplayImageOptions
 * sets choose how each request is cached and which placeholder it shows. ImageSizeAware can fix
 * the decode size instead of taking it from the view.
 */
package com.nordetix.rcfont.download;

import android.content.Context;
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
import com.nordetix.rcfont.AppPaths;
import com.nordetix.rcfont.R;

import java.io.File;

public class ImageLoaderHelper {
    /**
     * cache in memory and disk
     */
    private static DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();

    /**
     * Created lazily in getInstance, which is synchronized so that concurrent first calls share
     * one helper.
     */
    private static ImageLoaderHelper instance;

    /**
     * no cache in-memory
     */
    private static DisplayImageOptions noMemoryOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(false)
            .cacheOnDisk(false)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .showImageForEmptyUri(R.drawable.ic_loading)
            .showImageOnLoading(R.drawable.ic_loading)
            .showImageOnFail(R.drawable.ic_loading)
            .considerExifParams(true)
            .build();

    /**
     * no cache in-memory and cache in disk
     */
    private static DisplayImageOptions diskOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(false)
            .cacheOnDisk(true)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .showImageForEmptyUri(R.drawable.ic_loading)
            .showImageOnLoading(R.drawable.ic_loading)
            .showImageOnFail(R.drawable.ic_loading)
            .considerExifParams(true)
            .build();
    /**
     * no cache in-memory and cache in disk
     */
    private static DisplayImageOptions diskCacheOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(false)
            .cacheOnDisk(true)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .showImageForEmptyUri(R.drawable.ic_loading)
            .showImageOnLoading(R.drawable.ic_loading)
            .showImageOnFail(R.drawable.ic_loading)
            .considerExifParams(true)
            .build();
    /**
     * Cached in memory and on disk, decoded as RGB_565 with the loader's default scale type, and
     * shows no placeholder images.
     */
    private static DisplayImageOptions thumbOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();

    /**
     * Cached in memory only; while loading and on failure the view shows a transparent colour
     * rather than an icon.
     */
    private static DisplayImageOptions transparentOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .showImageOnLoading(android.R.color.transparent)
            .showImageOnFail(android.R.color.transparent)
            .build();
    /**
     * Built on the first init that finds the loader uninitialised, then reused if a later init
     * finds the loader reset.
     */
    private ImageLoaderConfiguration loaderConfig = null;
    private ImageLoaderConfiguration fallbackConfig = null;

    private ImageLoaderHelper() {
    }

    public static synchronized ImageLoaderHelper getInstance() {
        if (instance == null) {
            instance = new ImageLoaderHelper();
        }
        return instance;
    }

    /**
     * Uses defaultOptions: cached in memory and on disk, decoded as RGB_565 (two bytes per pixel,
     * no alpha), sampled down by a whole-number factor to fit the view, and with no placeholder
     * images.
     */
    public void display(String uri, ImageView imageView) {
        init(imageView.getContext());
        ImageLoader.getInstance().displayImage(uri, imageView, defaultOptions);
    }

    public void displayWithSize(String uri, ImageView imageView, ImageSize imageSize) {
        init(imageView.getContext());
        // ImageSizeAware reports imageSize as the target, so sampling follows it rather than the
        // view's measured size; a 1000x1000 file with a 200x200 target is sampled down by 5.
        ImageLoader.getInstance().displayImage(uri, new ImageSizeAware(imageView, imageSize), defaultOptions);
    }

    /**
     * A null or empty uri sets the placeholder resource directly and never reaches the loader.
     * Otherwise the uri is treated as a file path and loaded with noMemoryOptions, which turns off
     * both caches, so each call decodes the file again. It also shows ic_loading while loading and
     * on failure, and applies EXIF orientation.
     */
    public void displayPlaceholder(String uri, ImageView imageView, ImageSize imageSize, int placeholder) {
        init(imageView.getContext());
        if (TextUtils.isEmpty(uri)) {
            imageView.setImageResource(placeholder);
        } else {
            uri = toFileUri(uri);
            ImageLoader.getInstance().displayImage(uri,
                    new ImageSizeAware(imageView, imageSize), noMemoryOptions);
        }
    }

    private String toFileUri(String uri) {
        // Only puts the scheme in front; the path is appended as it is, with no encoding or check.
        return "file:///" + uri;
    }

    /**
     * The loader is shared across the process, so only the first call that finds it uninitialised
     * configures it, using that call's context; later calls do nothing.
     */
    public void init(Context context) {
        ImageLoader imageLoader = ImageLoader.getInstance();
        if (!imageLoader.isInited()) {
            if (loaderConfig == null) {
                // One decoded size per URI is kept in memory, cached bitmaps can be reclaimed by
                // garbage collection, disk files are named by the MD5 of the URI, and tasks run in
                // the order they arrive.
                ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration
                        .Builder(context)
                        .threadPriority(Thread.NORM_PRIORITY)
                        .denyCacheImageMultipleSizesInMemory()
                        .memoryCache(new WeakMemoryCache())
                        .threadPoolSize(5)
                        .discCacheFileNameGenerator(new Md5FileNameGenerator())
                        .tasksProcessingOrder(QueueProcessingType.FIFO);
                File file = createDiskCacheDir();
                // Without mounted external storage no disk cache is set here, so the loader's
                // default disk cache is used.
                if (file != null) {
                    builder.diskCache(new UnlimitedDiscCache(file));
                }
                loaderConfig = builder.build();
            }
            imageLoader.init(loaderConfig);
        }
    }

    /**
     * Returns null when external storage is not mounted; if mkdirs fails, the folder is still
     * returned.
     */
    private File createDiskCacheDir() {
        File cacheDir = null;
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            cacheDir = new File(AppPaths.IMAGE_LOAD_DIR);
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
        }
        return cacheDir;
    }
}
