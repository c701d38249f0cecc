/*
 * Process-wide loader that shows remote GIF images in GifImageViews. displayGif clears the view
 * and queues an ImageLoadTask on a pool of five threads. Its LIFO deque runs the most recently
 * queued request first. Tasks share memoryCache, cacheDir and fileNameGenerator, then post a
 * DisplayRequest to handler, which runs it on the thread that built the loader. shutdown drops the
 * pool and cache contents, and the next getInstance rebuilds them.
 */
package com.nordetix.nocrop.utils;

import android.content.Context;
import android.os.Handler;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.assist.deque.LIFOLinkedBlockingDeque;

import java.io.File;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.GifImageView;

public class ImageLoader2 {
    /**
     * Created with the loader, so the first getInstance call must come from the main thread for
     * results to reach views there.
     */
    Handler handler = new LoaderHandler(this);
    private ThreadPoolExecutor executor;
    private boolean isShutdown = true;
    private boolean isInitialized = false;
    com.nordetix.sticker.cache.MemoryCache memoryCache = new com.nordetix.sticker.cache.MemoryCache(1024 * 1024 * 2);
    File cacheDir;
    FileNameGenerator fileNameGenerator;
    /**
     * Only one builder is kept. Each displayGif call replaces it, and pending results use
     * whichever builder is current when they display.
     */
    pl.droidsonroids.gif.GifDrawableBuilder gifLoader;

    private ImageLoader2(Context context) {
        setCacheDir(context.getCacheDir());
    }

    private static ImageLoader2 instance;

    private synchronized void init() {
        if (!isInitialized) {
            fileNameGenerator = new Md5FileNameGenerator();
            // Core and maximum sizes are both 5, so the zero keep-alive never applies and extra
            // requests wait in the deque.
            executor = new ThreadPoolExecutor(5, 5, 0,
                    TimeUnit.MILLISECONDS, new LIFOLinkedBlockingDeque());
            isShutdown = false;
            isInitialized = true;
        }
    }

    /**
     * After shutdown, isInitialized is false, so the next call starts a new pool. The context is
     * used only for the first construction, where cacheDir becomes the app cache directory.
     */
    public static final synchronized ImageLoader2 getInstance(Context context) {
        if (instance == null) {
            instance = new ImageLoader2(context);
        }

        if (!instance.isInitialized) {
            instance.init();
        }
        return instance;
    }

    public synchronized void shutdown() {
        isShutdown = true;
        isInitialized = false;
        memoryCache.evictAll();
        if (executor != null) {
            executor.shutdown();
            executor = null;
        }

    }

    /**
     * The view is cleared before the readiness check, so a call after shutdown leaves it blank
     * with nothing queued.
     */
    public synchronized void displayGif(String url, GifImageView imageView, pl.droidsonroids.gif.GifDrawableBuilder gifLoader) {
        this.gifLoader = gifLoader;
        imageView.setImageDrawable(null);
        if (!isReady())
            return;

        executor.execute(new ImageLoadTask(this, url, imageView));
    }

    private boolean isReady() {
        return !isShutdown && isInitialized;
    }

    public void setCacheDir(File cacheDir) {
        this.cacheDir = cacheDir;
        ensureDirectory(cacheDir);
    }

    private void ensureDirectory(File dir) {
        if (!dir.exists() || !dir.isDirectory()) {
            dir.mkdirs();
        }
    }
    /**
     * Produces the same name ImageLoadTask writes, because both apply fileNameGenerator to the
     * same url. fileNameGenerator is set only by init.
     */
    public String getCachePath(String url) {
        return new File(cacheDir, fileNameGenerator.generate(url)).getPath();
    }
}
