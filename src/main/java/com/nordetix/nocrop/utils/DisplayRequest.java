/*
 * Carries one load result to the main thread. display() applies it only if the ImageView's tag
 * still equals the request url. A non-null, unrecycled bitmap is set directly. A null bitmap is
 * the GIF case: a drawable is built from the loader's disk cache file through the loader's current
 * GifDrawableBuilder.
 */
package com.nordetix.nocrop.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;

class DisplayRequest {
    final ImageLoader2 loader;
    public final String url;
    public final Bitmap bitmap;

    public DisplayRequest(ImageLoader2 loader, String url, Bitmap bitmap,
                          ImageView imageView) {
        this.loader = loader;
        this.url = url;
        this.bitmap = bitmap;
        this.imageView = imageView;
    }

    public boolean isBitmapInvalid() {
        return bitmap == null || bitmap.isRecycled();
    }

    public final ImageView imageView;

    /**
     * ImageLoadTask tags the view with its url when the task is created. A view reused for another
     * url fails this check, and the stale result is dropped.
     */
    public boolean isViewTagMatching() {
        Object tag = imageView.getTag();

        if (tag != null && tag.equals(url)) {
            return true;
        }
        return false;
    }

    public void display() {

        if (isViewTagMatching()){
            if (bitmap != null ) {
                if (! isBitmapInvalid()) {
                    imageView.setImageBitmap(bitmap);
                }
            } else if (loader.gifLoader != null){
                // A null pointer, I/O error or out-of-memory is logged, and the view keeps its
                // drawable, which displayGif had cleared to null.
                try {
                    imageView.setImageDrawable(loader.gifLoader.from(new File(loader.getCachePath(url))).build());
                } catch (NullPointerException e){
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    System.gc();
                }
            }

        }


    }
}
