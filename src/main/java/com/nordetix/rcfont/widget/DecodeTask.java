package com.nordetix.rcfont.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blur.util.BlurUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Decodes the view's image at a size fitted to the view, blurs or mosaics it, and posts the
 * view's update task. The constructor fails for a file that cannot be read, so the view can retry
 * with a re-encoded copy.
 */
class DecodeTask implements Runnable {
    final FullImageBackgroundView view;
    final String path;

    DecodeTask(FullImageBackgroundView view, String path) throws IOException {
        if (path == null || !new File(path).canRead()) {
            throw new FileNotFoundException(path);
        }
        this.view = view;
        this.path = path;
    }

    @Override
    public void run() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = view.computeSampleSizeFromFile(options, Math.max(view.viewWidth, 1), Math.max(view.viewHeight, 1));
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            if (view.listener != null) {
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        view.listener.onChangeFailed();
                    }
                });
            }
            return;
        }
        Bitmap processed;
        if (view.isMosaicEnabled()) {
            processed = mosaic(bitmap, Math.max(view.getMosaicProcess(), 1));
        } else if (view.getBlur() > 0) {
            processed = BlurUtil.blur(view.getContext(), bitmap, view.getBlur());
        } else {
            processed = bitmap;
        }
        view.processedBitmap = processed;
        view.post(view.updateTask);
    }

    /**
     * Blocks of size x size pixels take the colour of their top-left pixel.
     */
    private static Bitmap mosaic(Bitmap source, int size) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = pixels[(y - y % size) * w + (x - x % size)];
            }
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }
}
