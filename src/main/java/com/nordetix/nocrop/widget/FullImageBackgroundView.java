package com.nordetix.nocrop.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.blur.util.BlurUtil;
import com.nordetix.nocrop.utils.MosaicUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A photo shown as the editor background, blurred or pixelated (mosaic). Decoding and processing
 * run one job at a time on a single worker thread; the result replaces currentBackground on the UI
 * thread, and QueueIdleCheckTask tells the listener once the queue is empty. drawBackground paints
 * the same result, centre-cropped, onto an export canvas of any size.
 */
public class FullImageBackgroundView extends View {

    /** Longest side of the decoded photo; blur and mosaic work on this small copy. */
    private static final int DECODE_SIZE = 512;

    OnImageBackgroundChangeListener listener;
    ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<Runnable>());
    Bitmap currentBackground;

    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private String imagePath;
    private int orientation;
    private boolean mosaic;
    private int blur = 18;
    private int mosaicProcess = 18;
    /** Bumped by every change, so a job that finishes after a newer change is dropped. */
    private int generation;

    public FullImageBackgroundView(Context context) {
        super(context);
    }

    public FullImageBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnImageBackgroundChangeListener(OnImageBackgroundChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the photo blurred with the current blur value.
     */
    public void setImage(String path, int orientation) throws IOException {
        setImage(path, false, orientation);
    }

    /**
     * Shows the photo pixelated (mosaic true) or blurred. A missing file throws.
     */
    public void setImage(String path, boolean mosaic, int orientation) throws IOException {
        if (path == null || !new File(path).isFile()) {
            throw new FileNotFoundException(path);
        }
        this.imagePath = path;
        this.orientation = orientation;
        this.mosaic = mosaic;
        process();
    }

    public void setBlur(int blur) {
        this.blur = blur;
        this.mosaic = false;
        if (imagePath != null) {
            process();
        }
    }

    public int getBlur() {
        return blur;
    }

    public void setMosaicProcess(int process) {
        this.mosaicProcess = process;
        this.mosaic = true;
        if (imagePath != null) {
            process();
        }
    }

    public String getImagePath() {
        return imagePath;
    }

    /**
     * Drops the photo; the view then draws nothing.
     */
    public void clearImage() {
        imagePath = null;
        generation++;
        currentBackground = null;
        invalidate();
    }

    private void process() {
        final int job = ++generation;
        final String path = imagePath;
        final int rotation = orientation;
        final boolean pixelate = mosaic;
        final int level = pixelate ? mosaicProcess : blur;
        if (listener != null) {
            listener.onProcessStarted();
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap result = render(path, rotation, pixelate, level);
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (job == generation) {
                            if (result == null) {
                                imagePath = null;
                                currentBackground = null;
                                if (listener != null) {
                                    listener.onImageUnsupported();
                                }
                            } else {
                                currentBackground = result;
                            }
                            invalidate();
                        }
                        uiHandler.post(new QueueIdleCheckTask(FullImageBackgroundView.this));
                    }
                });
            }
        });
    }

    private Bitmap render(String path, int rotation, boolean pixelate, int level) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= DECODE_SIZE) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                return null;
            }
            if (rotation % 360 != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(rotation);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
            if (pixelate) {
                // The slider runs 0..25; a block is at least one pixel.
                int block = Math.max(1, level * Math.max(bitmap.getWidth(), bitmap.getHeight()) / 250);
                return MosaicUtil.applyMosaic(bitmap, null, block);
            }
            return level > 0 ? BlurUtil.blur(getContext(), bitmap, level) : bitmap;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    /**
     * Paints the processed photo centre-cropped to the whole canvas. Nothing is drawn while the
     * view is hidden or has no photo.
     */
    public void drawBackground(Canvas canvas) {
        if (currentBackground != null && getVisibility() == VISIBLE) {
            drawCropped(canvas, canvas.getWidth(), canvas.getHeight());
        }
    }

    private void drawCropped(Canvas canvas, int width, int height) {
        Bitmap bitmap = currentBackground;
        float scale = Math.max((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        int srcWidth = Math.round(width / scale);
        int srcHeight = Math.round(height / scale);
        int left = (bitmap.getWidth() - srcWidth) / 2;
        int top = (bitmap.getHeight() - srcHeight) / 2;
        canvas.drawBitmap(bitmap, new Rect(left, top, left + srcWidth, top + srcHeight),
                new Rect(0, 0, width, height), paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (currentBackground != null) {
            drawCropped(canvas, getWidth(), getHeight());
        }
    }
}
