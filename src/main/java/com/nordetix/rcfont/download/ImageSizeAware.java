package com.nordetix.rcfont.download;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

/**
 * Reports a fixed target size instead of the size of the wrapped ImageView.
 */
class ImageSizeAware extends ImageViewAware {

    /**
     * Must be non-null; both size getters read it.
     */
    private ImageSize size;

    public ImageSizeAware(ImageView imageView, ImageSize size) {
        super(imageView);
        this.size = size;
    }

    /**
     * Reports this fixed size, so decoding targets it whatever size the view itself has.
     */
    @Override
    public int getHeight() {
        return size.getHeight();
    }

    @Override
    public int getWidth() {
        return size.getWidth();
    }

}
