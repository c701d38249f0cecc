/*
 * Shows a color-pad image scaled to the view's width and lets the user pick a color by touch. At
 * construction only the image's size is read, which fixes the aspect ratio used by onMeasure. The
 * first onDraw decodes and scales the image to the measured size, and touches sample colors only
 * once that scaled bitmap exists. Down and move events update the color and marker and report
 * onColorPicking; up reports onPickEnd, then onColorPicked with the last pick.
 */
package com.nordetix.rcfont.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.nordetix.rcfont.R;

public class ColorPadView
        extends View {
    /**
     * Starts as -1, which as an ARGB int is opaque white, and is reported as-is if the user lifts
     * a finger before any valid down or move.
     */
    private int pickedColor = -1;
    private int pickX;
    private int pickY;
    /**
     * Width over height of the source image; onMeasure divides by it to derive the height.
     */
    private float aspectRatio;
    private Rect bounds = new Rect();
    private OnColorPickingListener colorListener;
    private int imageHeight;
    private int imageWidth;
    /**
     * Built lazily in onDraw at the measured size; while null, touches are ignored.
     */
    private Bitmap scaledBitmap;
    private Drawable targetDrawable;

    public ColorPadView(Context context) {
        super(context);
        loadResources();
    }

    public ColorPadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadResources();
    }

    public ColorPadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadResources();
    }

    private void loadResources() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decode fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), R.drawable.color_pad, options);
        this.imageWidth = options.outWidth;
        this.imageHeight = options.outHeight;
        this.aspectRatio = ((float) this.imageWidth / this.imageHeight);
        this.targetDrawable = getResources().getDrawable(R.drawable.ic_color_pad_target);
    }

    /**
     * Makes the next onDraw rebuild the scaled bitmap at the current measured size, for example
     * after a resize.
     */
    public void clearScaledBitmap() {
        this.scaledBitmap = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float f1 = event.getX();
        float f2 = event.getY();
        // Raw MotionEvent codes: 0 is ACTION_DOWN, 1 is ACTION_UP, 2 is ACTION_MOVE.
        switch (event.getAction()) {
            default:
                break;
            case 1:
                if (this.scaledBitmap != null) {
                    if (this.colorListener != null) {
                        this.colorListener.onPickEnd();
                        this.colorListener.onColorPicked(this.pickedColor, this.pickX, this.pickY);
                    }
                }
                break;
            case 2:
            case 0:
                // Strict bounds keep getPixel inside the bitmap, which throws otherwise; a touch
                // exactly on x 0 or y 0 is also rejected.
                if ((this.scaledBitmap != null) && (event.getX() > 0.0F) && (event.getY() > 0.0F) && (event.getY() < this.scaledBitmap.getHeight()) && (event.getX() < this.scaledBitmap.getWidth())) {
                    // The cast truncates while the marker position rounds, so a touch at x 10.6
                    // samples pixel 10 but places the marker at 11.
                    this.pickedColor = this.scaledBitmap.getPixel((int) event.getX(), (int) event.getY());
                    this.pickX = Math.round(f1);
                    this.pickY = Math.round(f2);
                    if (this.colorListener != null) {
                        this.colorListener.onColorPicking(this.pickedColor, this.pickX, this.pickY);
                    }
                    invalidate();
                }
                break;
        }
        // Always consumes the event, so move and up events keep arriving after a down.
        return true;
    }

    public void setOnColorPickingListener(OnColorPickingListener listener) {
        this.colorListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height follows the width: for a 600 by 300 image (ratio 2) and a width of 500, the
        // height becomes 250.
        int i = measureSize(widthMeasureSpec, this.imageWidth);
        setMeasuredDimension(i, (int) (i / this.aspectRatio));
    }

    public int measureSize(int measureSpec, int defaultSize) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        int size = defaultSize;
        // These constants are MeasureSpec.AT_MOST and MeasureSpec.EXACTLY; UNSPECIFIED keeps the
        // image's own width.
        if (specMode == -2147483648) {
            size = Math.min(specSize, defaultSize);
        } else if (specMode == 1073741824) {
            size = specSize;
        }
        return size;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (scaledBitmap == null) {
            // Nearest-neighbour scaling (filter false) avoids blending adjacent colors, so sampled
            // pixels match the pad's own colors.
            scaledBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.color_pad), getMeasuredWidth(), getMeasuredHeight(), false);
            this.bounds = new Rect(0, 0, getMeasuredWidth(), getMeasuredHeight());
        }

        canvas.drawBitmap(this.scaledBitmap, null, this.bounds, null);
        // Centres the marker on the pick point; before any pick it sits centred on the top-left
        // corner.
        int i = this.targetDrawable.getIntrinsicWidth() / 2;
        int j = this.targetDrawable.getIntrinsicHeight() / 2;
        this.targetDrawable.setBounds(this.pickX - i, this.pickY - j, i + this.pickX, j + this.pickY);
        this.targetDrawable.draw(canvas);
    }
}
