/*
 * ImageViewAware that reports a fixed width and height to the image loader instead of the view's
 * measured size, so the caller sets the decode target.
 */
package com.nordetix.nocrop.manager;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

class SizedImageViewAware extends ImageViewAware {
    final ImageLoaderManager manager;
    private ImageSize size;

    /**
     * size must not be null, since both getters read it every time the loader asks.
     */
    public SizedImageViewAware(ImageLoaderManager manager, ImageView imageView, ImageSize size) {
        super(imageView);

        this.manager = manager;

        this.size = size;
    }

    @Override
    public int getHeight() {
        return this.size.getHeight();
    }

    @Override
    public int getWidth() {
        return this.size.getWidth();
    }
}
