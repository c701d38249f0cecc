/*
 * Paints a background image loaded from a file path, or falls back to an ordinary View background
 * when no processed bitmap is ready. Setting a path, a blur level or a mosaic level clears the
 * current bitmap and cancels any pending updateTask. It then notifies the listener and queues a
 * DecodeTask on a single-thread executor. drawBackground lets another view paint the same
 * background onto an export canvas. The static helpers choose a sample size for decoding at a
 * bounded resolution.
 */
package com.nordetix.rcfont.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

public class FullImageBackgroundView
        extends View {
    String imagePath;
    OnImageBackgroundChangeListener listener;
    Bitmap processedBitmap;
    /**
     * A one-thread scheduled pool; ScheduledThreadPoolExecutor is a ThreadPoolExecutor, so the
     * cast holds. It is shut down and cleared on detach, so image changes are expected while the
     * view is attached.
     */
    ThreadPoolExecutor executor;
    int widthScale = 1;
    int heightScale = 1;
    private int blur = 18;
    /**
     * Flags 3 combine ANTI_ALIAS_FLAG and FILTER_BITMAP_FLAG.
     */
    private Paint paint = new Paint(3);
    private Rect drawRect;
    int viewWidth;
    int viewHeight;
    private boolean mosaicEnabled = false;
    private int mosaicProcess = 18;
    Runnable updateTask = new UpdateTask(this);
    /**
     * Caps the target edge passed to the sample-size calculation, whatever size the caller asks
     * for.
     */
    private final int maxWidth = 1080;
    private final int maxHeight = 1080;

    public FullImageBackgroundView(Context context) {
        super(context);
        executor = (ThreadPoolExecutor) Executors.newScheduledThreadPool(1);
    }

    public FullImageBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.executor = ((ThreadPoolExecutor) Executors.newScheduledThreadPool(1));
    }

    public FullImageBackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.executor = ((ThreadPoolExecutor) Executors.newScheduledThreadPool(1));
    }

    /**
     * Switches back to blur mode, but reloads only when the level changes and a path is set;
     * setMosaicProcess reloads even for an unchanged value.
     */
    public void setBlur(int blur) {
        this.mosaicEnabled = false;
        if (this.blur != blur) {
            this.blur = blur;
            if (hasImagePath()) {
                reloadBitmap();
            }
        }
    }

    public void setMosaicProcess(int mosaicProcess) {
        this.mosaicEnabled = true;
        this.mosaicProcess = mosaicProcess;
        if (hasImagePath()) {
            reloadBitmap();
        }
    }

    private boolean hasImagePath() {
        return !TextUtils.isEmpty(this.imagePath);
    }

    /**
     * Also resets the blur level to 18 through applyImage.
     */
    public void setImagePath(String imagePath) {
        this.mosaicEnabled = false;
        applyImage(imagePath, 18);
    }

    private void applyImage(String imagePath, int blur) {
        // The override of setBackgroundColor clears imagePath first, so the null test below always
        // passes and every call reloads, even for the same path and blur.
        setBackgroundColor(0);
        if ((this.imagePath == null) || (!this.imagePath.equals(imagePath)) || (this.blur != blur)) {
            this.imagePath = imagePath;
            this.blur = blur;
            reloadBitmap();
        }
    }

    public void clearImagePath() {
        this.imagePath = null;
    }

    private void reloadBitmap() {
        // Makes onDraw draw nothing and drawBackground use the plain background until a new result
        // arrives.
        this.processedBitmap = null;
        // Drops any pending update so a result from the previous image is not applied. View's
        // removeCallbacks also works before the view is attached (getHandler() is null then).
        removeCallbacks(this.updateTask);
        if (this.listener != null) {
            this.listener.onChangeStart();
        }

        try {
            // If creating the task throws IOException, the file is decoded, rewritten over the
            // same path as JPEG at quality 80, and submitted again. Any exception in that retry,
            // including a file that decodes to null, ends in onChangeFailed.
            this.executor.execute(new DecodeTask(this, this.imagePath));
        } catch (IOException e1) {
            // re-encode the file as JPEG and try decoding again
            try {
                Bitmap decoded = decodeBitmap(imagePath);
                FileOutputStream out = new FileOutputStream(new File(this.imagePath));
                try {
                    decoded.compress(Bitmap.CompressFormat.JPEG, 80, out);
                } finally {
                    out.close();
                }
                this.executor.execute(new DecodeTask(this, this.imagePath));
            } catch (Exception e) {
                if (this.listener != null) {
                    this.listener.onChangeFailed();
                }
            }
        }
    }

    /**
     * Returns null instead of throwing when the file is missing, unreadable or too large to fit in
     * memory.
     */
    public static Bitmap decodeBitmap(String imagePath) {
        Bitmap bitmap = null;
        FileInputStream in = null;
        try {
            in = new FileInputStream(new File(imagePath));
            BitmapFactory.Options options = new BitmapFactory.Options();
            // RGB_565 uses two bytes per pixel instead of four and carries no alpha.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inPurgeable = true;
            options.inInputShareable = true;
            bitmap = BitmapFactory.decodeStream(in, null, options);
        } catch (OutOfMemoryError e) {

        } catch (Exception e) {

        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
        return bitmap;
    }

    public void setOnImageBackgroundChangeListener(OnImageBackgroundChangeListener listener) {
        this.listener = listener;
    }

    /**
     * With no path or no processed bitmap yet, the view's background drawable is stretched to the
     * canvas. Its bounds are saved and restored so the on-screen drawing is unchanged.
     */
    public void drawBackground(Canvas canvas) {
        if ((TextUtils.isEmpty(this.imagePath)) || (this.processedBitmap == null)) {
            Drawable background = getBackground();
            if (background != null) {
                Rect bounds = new Rect();
                background.copyBounds(bounds);
                background.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                background.draw(canvas);
                background.setBounds(bounds);
                // The View setter, not this class's override, so a pending image keeps its path.
                super.setBackgroundDrawable(background);
            }
        } else {
            // Scales the processed bitmap to fill the whole canvas, whatever its aspect ratio.
            Bitmap bitmap = this.processedBitmap;
            Rect dst = new Rect(0, 0, canvas.getWidth(), canvas.getHeight());
            canvas.drawBitmap(bitmap, null, dst, null);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // shutdown lets an already queued decode finish but accepts no new tasks.
        if (this.executor != null) {
            this.executor.shutdown();
            this.executor = null;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ViewGroup.LayoutParams params = getLayoutParams();
        // Only positive pixel sizes in the layout params are used as-is; MATCH_PARENT (-1) and
        // WRAP_CONTENT (-2) go through normal measuring.
        if ((params == null) || (params.width <= 0) || (params.height <= 0)) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            this.viewWidth = getMeasuredWidth();
            this.viewHeight = getMeasuredHeight();
        } else {
            this.viewWidth = params.width;
            this.viewHeight = params.height;
            setMeasuredDimension(this.viewWidth, this.viewHeight);
        }
    }

    public String getImagePath() {
        return this.imagePath;
    }

    public int getBlur() {
        return this.blur;
    }

    boolean isMosaicEnabled() {
        return this.mosaicEnabled;
    }

    int getMosaicProcess() {
        return this.mosaicProcess;
    }

    /**
     * Both background setters drop the image path, so an explicit color or drawable replaces the
     * image in drawBackground.
     */
    @Override
    public void setBackgroundColor(int color) {
        clearImagePath();
        super.setBackgroundColor(color);
    }

    @Override
    public void setBackgroundDrawable(Drawable drawable) {
        clearImagePath();
        super.setBackgroundDrawable(drawable);
    }

    /**
     * The value from computeSampleSize is rounded up to a power of two up to 8, otherwise to a
     * multiple of 8: 3 becomes 4, 5 becomes 8, 13 becomes 16, 17 becomes 24.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int width, int height) {
        int i = 1;
        int j = computeSampleSize(options, width, height);
        if (j <= 8) {
            while (i < j) {
                i <<= 1;
            }
        } else {
            i = (j + 7) / 8 * 8;
        }
        return i;
    }

    /**
     * width acts as a minimum side length and height as a maximum pixel count; -1 disables either
     * limit.
     */
    private static int computeSampleSize(BitmapFactory.Options options, int width, int height) {
        double w = options.outWidth;
        double h = options.outHeight;
        // The smallest sample that brings w times h within the pixel budget.
        int sampleSize = (height == -1) ? 1 : (int) Math.ceil(Math.sqrt(w * h / height));
        // The largest sample that keeps both sides at least width; 128 when no side limit is
        // given.
        int upperBound = (width == -1) ? '\200' : (int) Math.min(Math.floor(w / width), Math.floor(h / width));
        // When the limits conflict, the pixel budget wins.
        if (upperBound < sampleSize) {
            return sampleSize;
        }

        // With both limits disabled the sample is 1. With only the pixel budget it keeps the lower
        // bound, otherwise it uses the side-based upper bound.
        if ((height != -1) || (width != -1)) {
            sampleSize = (width == -1) ? sampleSize : upperBound;
        } else {
            sampleSize = 1;
        }
        return sampleSize;
    }

    /**
     * Changes the caller's options: it leaves outWidth and outHeight set to the shorter side and
     * inJustDecodeBounds false, ready for a full decode.
     */
    final int computeSampleSizeFromFile(BitmapFactory.Options options, int width, int height) {
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(this.imagePath, options);
        // Treats the image as a square of its shorter side, so the sample size is sized for a
        // square crop.
        options.outWidth = Math.min(options.outWidth, options.outHeight);
        options.outHeight = options.outWidth;
        int i = Math.min(maxWidth, width);
        int j = Math.min(maxHeight, height);
        // Worked case: a 4000 by 3000 file with targets 1080 and 1920 gives a 3000 square, a
        // budget of 1080 times 1080 and a lower bound of 3. The upper bound is 2, so 3 is
        // returned, and calculateInSampleSize rounds it to 4.
        int k = calculateInSampleSize(options, i, i * j);
        options.inJustDecodeBounds = false;
        return k;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Created once, at the first draw, from the size measured then.
        if (this.drawRect == null) {
            this.drawRect = new Rect(0, 0, this.viewWidth, this.viewHeight);
        }
        // Drawing a recycled bitmap throws, so one recycled elsewhere is skipped.
        if ((this.processedBitmap != null) && (!this.processedBitmap.isRecycled())) {
            canvas.drawBitmap(this.processedBitmap, null, this.drawRect, null);
        }
    }
}
