/*
 * Runs on ImageLoader2's executor to fetch one url and hand the result to the main thread. For
 * urls without .gif it tries the loader's memory cache, then the disk cache file named by the
 * loader's generator, then a URLConnection download. A downloaded bitmap is written back to disk
 * as JPEG. For urls containing .gif it only ensures the file is on disk, downloading through
 * Glide, and leaves bitmap null so DisplayRequest decodes the GIF from that file. When a view was
 * given, the outcome is posted as a DisplayRequest with message code 50000.
 */
package com.nordetix.nocrop.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.nordetix.nocrop.NoCropApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.net.URLConnection;

import pl.droidsonroids.gif.GifImageView;

/**
 * 异步加载图片的任务
 */
 class ImageLoadTask implements Runnable {
    private String url;
     final ImageLoader2 loader;
     private GifImageView imageView;

    /**
     * Tagging at submission, not at completion, lets DisplayRequest discard this result if the
     * view has been tagged with a newer url meanwhile.
     */
    public ImageLoadTask(ImageLoader2 loader, String url,
                         GifImageView imageView) {
        this.loader = loader;
        this.url = url;
        this.imageView = imageView;
        if (imageView != null) {
            this.imageView.setTag(url);
        }
    }

    public void run() {
        Bitmap bitmap = null;
        if (!TextUtils.isEmpty(url)) {
            // .gif anywhere in the url, including a query string, selects the GIF branch.
            if (!url.contains(".gif")){
                // Entries hold weak references, so the bitmap may already be collected. get() then
                // returns null and the lookup falls through to disk.
                WeakReference<Bitmap> bitmapReference = (WeakReference<Bitmap>) loader.memoryCache.get(url);
                if (bitmapReference != null) {
                    bitmap = bitmapReference.get();
                }
                if (isBitmapInvalid(bitmap)) {
                    Log.e("RecommendImageLoader", "load from disc cache " + url);
                    bitmap = loadFromDiskCache();
                }

                if (isBitmapInvalid(bitmap)) {
                    Log.e("RecommendImageLoader", "load from internet" + url);
                    // Only a freshly downloaded bitmap is saved; one decoded from disk is not
                    // rewritten.
                    bitmap = downloadImage(false);
                    if (bitmap != null) {
                        saveToDiskCache(bitmap);
                    }
                }
            } else {
                File file = new File(loader.cacheDir, loader.fileNameGenerator.generate(url));
                // An existing cache file is taken as complete; its content is not checked.
                if (!file.exists() || !file.isFile()) {
                    Log.e("RecommendImageLoader", "load from internet" + url);
                    downloadImage(true);
                }
            }

        }

        // With no view, the load still runs, filling the disk cache without posting anything.
        if (imageView != null) {
            DisplayRequest displayRequest = new DisplayRequest(loader, url,
                    bitmap, imageView);
            Message msg = loader.handler.obtainMessage(50000, displayRequest);
            loader.handler.sendMessage(msg);
        }
    }

    private boolean isBitmapInvalid(Bitmap bitmap) {
        return bitmap == null || bitmap.isRecycled();
    }

    private Bitmap loadFromDiskCache() {
        File f = new File(loader.cacheDir, loader.fileNameGenerator.generate(url));
        Bitmap bitmap = null;
        if (f.exists() && f.isFile()) {
            try {
                bitmap = BitmapFactory.decodeFile(f.getPath());
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    private void saveToDiskCache(Bitmap bitmap) {
        File f = new File(loader.cacheDir, loader.fileNameGenerator.generate(url));

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(f);
            // Saved as JPEG at quality 70 whatever the source format, so transparency is lost and
            // later disk reads return the recompressed image.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70,
                    fos);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * With useGlide, get() blocks this worker until Glide's download finishes, the file is copied
     * byte for byte into the cache path, and null is returned. Otherwise the url is opened with 10
     * second connect and read timeouts and decoded directly. Any Throwable, including
     * out-of-memory, is logged and yields null.
     */
    private Bitmap downloadImage(boolean useGlide) {
        Bitmap bitmap = null;

        InputStream in = null;
        try {
            if(useGlide){
            File file = new File(loader.cacheDir, loader.fileNameGenerator.generate(url));
            File src = Glide.with(NoCropApplication.getInstance().getApplicationContext()).load(url).downloadOnly(300,300).get();
            if (!file.getParentFile().exists()){
                file.getParentFile().mkdirs();
            }
            FileInputStream fis = new FileInputStream(src);
            FileOutputStream fos = new FileOutputStream(file);
            try {
            int len = 0;
            byte[] buffer = new byte[1024];
            while ((len = fis.read(buffer)) > 0){
                fos.write(buffer, 0, len);
            }
            } finally {
            fis.close();
            fos.close();
            }
            return null;
            } else {
                URL u = new URL(url);
                URLConnection conn = u.openConnection();
                conn.setReadTimeout(10 * 1000);
                conn.setConnectTimeout(10 * 1000);
                in = conn.getInputStream();

                bitmap = BitmapFactory.decodeStream(in);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }
}
