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

/**
 * Lays out watermark children at a base width and scales them down for display, so snapshots can
 * be rendered at full output size.
 */
public class LargeWatermarkLayout
        extends WatermarkLayout {
    private float childScale;

    public LargeWatermarkLayout(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        // 1 is LAYER_TYPE_SOFTWARE.
        setLayerType(1, null);
    }

    public float getChildScale() {
        return this.childScale;
    }

    public void setChildScale(float paramFloat) {
        this.childScale = paramFloat;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent paramMotionEvent) {
        return super.dispatchTouchEvent(paramMotionEvent);
    }

    @Override
    protected void onSizeChanged(int paramInt1, int paramInt2, int paramInt3, int paramInt4) {
        super.onSizeChanged(paramInt1, paramInt2, paramInt3, paramInt4);
        // Children use the inverse of the output scale, so at a childScale of 2 they appear at
        // half size.
        float f = 1.0F / this.childScale;
        int i = getChildCount();
        int j = 0;
        while (j < i) {
            View localView = getChildAt(j);
            localView.setScaleX(f);
            localView.setScaleY(f);
            j += 1;
        }
    }

    @Override
    protected void onLayout(boolean paramBoolean, int paramInt1, int paramInt2, int paramInt3, int paramInt4) {
        super.onLayout(paramBoolean, paramInt1, paramInt2, paramInt3, paramInt4);
        // The scale is reapplied on every layout so children added after the last size change are
        // scaled too.
        float f = 1.0F / this.childScale;
        int i = getChildCount();
        int j = 0;
        while (j < i) {
            View localView = getChildAt(j);
            localView.setScaleX(f);
            localView.setScaleY(f);
            j += 1;
        }
    }

    @Override
    protected int[] measureOutputSize(int paramInt1, int paramInt2) {
        int[] arrayOfInt = super.measureOutputSize(paramInt1, paramInt2);
        // Scales the measured size up to the base width. For a base of 1080 and a measured size of
        // 540x720, childScale is 2 and the output is 1080x1440.
        this.childScale = ((float) getLayoutRatio().getBaseWidth() / arrayOfInt[0]);
        return new int[]{Math.round(arrayOfInt[0] * this.childScale), Math.round(arrayOfInt[1] * this.childScale)};
    }

    /**
     * Draws the background and the visible children at output size, then scales the result to a
     * square of the saved size.
     */
    public Bitmap createSnapshot(boolean showPending, FullImageBackgroundView backgroundView, boolean argb_8888) {
        int[] arrayOfInt = measureOutputSize(getWidth(), getHeight());
        int width = arrayOfInt[0];
        int height = arrayOfInt[1];
        Bitmap localBitmap;
        if (argb_8888) {
            localBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } else {
            localBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        }
        Canvas localCanvas = new Canvas(localBitmap);
        backgroundView.drawBackground(localCanvas);
        int i = getChildCount();
        int j = 0;
        while (j < i) {
            View localView = getChildAt(j);
            if (localView.getVisibility() == View.VISIBLE) {
                localView.draw(localCanvas);
                Log.e("custom_save", localView.getScaleX() + "...." + localView.getScaleY());
            }
            j += 1;
        }
        // On first use the default size is stored, so later calls read the same value.
        int k = PreferenceHelper.getInt(backgroundView.getContext(), "savesize");
        if (k <= 0) {
            PreferenceHelper.saveInt(backgroundView.getContext(), "savesize", LayoutLibConstants.smallHeight);
            k = LayoutLibConstants.smallHeight;
        }
        // Both sides get the same size, so a non-square snapshot is stretched.
        Bitmap localBitmap2 = scaleBitmap(localBitmap, k, k);
        if (showPending) {
            PlaceholderDrawer.drawPlaceholder(getContext(), localCanvas);
        }
        return localBitmap2;
    }

    /**
     * Scales to an absolute size. 1080x1440 to 720x720 uses factors of 0.667 and 0.5.
     */
    public static Bitmap scaleBitmap(Bitmap paramBitmap, double paramDouble1, double paramDouble2) {
        float f1 = paramBitmap.getWidth();
        float f2 = paramBitmap.getHeight();
        Matrix localMatrix = new Matrix();
        localMatrix.postScale((float) paramDouble1 / f1, (float) paramDouble2 / f2);
        return Bitmap.createBitmap(paramBitmap, 0, 0, (int) f1, (int) f2, localMatrix, true);
    }

    /**
     * Forces a layout at the measured size before capturing. The returned bitmap is the view's
     * drawing cache, which the view owns.
     */
    public Bitmap getViewBitmap() {
        setDrawingCacheEnabled(true);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
        buildDrawingCache();
        return getDrawingCache();
    }

    @Override
    protected void onDraw(Canvas paramCanvas) {
        super.onDraw(paramCanvas);
    }
}
