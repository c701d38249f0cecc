package com.nordetix.layoutlib.util;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

/**
 * Shows remote previews and local photos through the image loader that LayoutLibManager sets up.
 * A plain file path is given the file:// scheme the loader expects.
 */
public class ImageLoader2 {

    public static void displayImage(String uri, ImageView view) {
        ImageLoader.getInstance().displayImage(toUri(uri), view);
    }

    /**
     * Decodes to the given size rather than the view's.
     */
    public static void displayImage(String uri, ImageView view, final ImageSize size) {
        ImageLoader.getInstance().displayImage(toUri(uri), new ImageViewAware(view) {
            @Override
            public int getWidth() {
                return size.getWidth();
            }

            @Override
            public int getHeight() {
                return size.getHeight();
            }
        });
    }

    private static String toUri(String uri) {
        if (uri != null && uri.startsWith("/")) {
            return "file://" + uri;
        }
        return uri;
    }
}
