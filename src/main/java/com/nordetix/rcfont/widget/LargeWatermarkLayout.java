/*
 * Extends WatermarkLayout so its exported output is sized to the layout ratio's base width while
 * children are rescaled on screen. measureOutputSize records childScale as base width over the
 * parent's output width and returns the enlarged size. onSizeChanged and onLayout then scale every
 * child by the inverse. createSnapshot renders a background view and the visible children into a
 * bitmap of that output size, can add a placeholder, and scales the result to the square size in
 * the savesize preference.
 */
package com.nordetix.rcfont.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.nordetix.layoutlib.LayoutLibConstants;
import com.nordetix.photopiplib.prefs.PreferenceHelper;
import com.nordetix.rcfont.download.PlaceholderDrawer;
import com.nordetix.nocrop.widget.WatermarkLayout;

public class LargeWatermarkLayout
        extends WatermarkLayout {
    /**
     * Set as a side effect of measureOutputSize; it stays 0 until that runs.
     */
    private float childScale;

    public LargeWatermarkLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Layer type 1 is LAYER_TYPE_SOFTWARE.
        setLayerType(1, null);
    }

    public float getChildScale() {
        return this.childScale;
    }

    public void setChildScale(float childScale) {
        this.childScale = childScale;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Children are drawn at the inverse of the output scale; a childScale of 2 shows them at
        // half size.
        float f = 1.0F / this.childScale;
        int i = getChildCount();
        int j = 0;
        while (j < i) {
            View child = getChildAt(j);
            child.setScaleX(f);
            child.setScaleY(f);
            j += 1;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        float f = 1.0F / this.childScale;
        int i = getChildCount();
        int j = 0;
        while (j < i) {
            View child = getChildAt(j);
            child.setScaleX(f);
            child.setScaleY(f);
            j += 1;
        }
    }

    @Override
    protected int[] measureOutputSize(int widthSize, int heightSize) {
        int[] arrayOfInt = super.measureOutputSize(widthSize, heightSize);
        // With a base width of 1080 and a parent output of 540 by 720, childScale is 2 and the
        // returned size is 1080 by 1440.
        this.childScale = ((float) getLayoutRatio().getBaseWidth() / arrayOfInt[0]);
        return new int[]{Math.round(arrayOfInt[0] * this.childScale), Math.round(arrayOfInt[1] * this.childScale)};
    }

    public Bitmap createSnapshot(boolean showPending, FullImageBackgroundView backgroundView, boolean argb_8888) {
        int[] arrayOfInt = measureOutputSize(getWidth(), getHeight());
        int width = arrayOfInt[0];
        int height = arrayOfInt[1];
        Bitmap bitmap;
        // ARGB_8888 keeps transparency; RGB_565 halves the memory but drops alpha.
        if (argb_8888) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        }
        Canvas canvas = new Canvas(bitmap);
        // The background is drawn first so the children paint over it.
        backgroundView.drawBackground(canvas);
        int i = getChildCount();
        int j = 0;
        while (j < i) {
            View child = getChildAt(j);
            if (child.getVisibility() == View.VISIBLE) {
                child.draw(canvas);
                Log.e("custom_save", child.getScaleX() + "...." + child.getScaleY());
            }
            j += 1;
        }
        // A missing or non-positive saved size is replaced by LayoutLibConstants.smallHeight and
        // written back, so later snapshots read it directly.
        int k = PreferenceHelper.getInt(backgroundView.getContext(), "savesize");
        if (k <= 0) {
            PreferenceHelper.saveInt(backgroundView.getContext(), "savesize", LayoutLibConstants.smallHeight);
            k = LayoutLibConstants.smallHeight;
        }
        // The placeholder goes on at full output size, before the final scaling.
        if (showPending) {
            PlaceholderDrawer.drawPlaceholder(getContext(), canvas);
        }
        // The output is always square: a 1080 by 1440 snapshot with a saved size of 1080 becomes
        // 1080 by 1080.
        Bitmap scaled = scaleBitmap(bitmap, k, k);
        return scaled;
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, double newWidth, double newHeight) {
        float f1 = bitmap.getWidth();
        float f2 = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // Independent x and y factors, so the aspect ratio is not kept; filtering is on when the
        // new bitmap is built.
        matrix.postScale((float) newWidth / f1, (float) newHeight / f2);
        return Bitmap.createBitmap(bitmap, 0, 0, (int) f1, (int) f2, matrix, true);
    }

    /**
     * Lays the view out at its measured size and returns the drawing cache, which stays enabled
     * and is owned by the view, not the caller.
     */
    public Bitmap getViewBitmap() {
        setDrawingCacheEnabled(true);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
        buildDrawingCache();
        return getDrawingCache();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
