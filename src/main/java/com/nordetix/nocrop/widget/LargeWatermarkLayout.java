package com.nordetix.nocrop.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.nordetix.nocrop.utils.WatermarkUtil;

/**
 * Lays its children out at the export size of the layout ratio (LayoutRatio.getRealWidth and
 * getRealHeight) and scales them down to the fitted on-screen size, so a capture draws them at
 * full output resolution.
 */
public class LargeWatermarkLayout extends WatermarkLayout {

    private float childScale = 1f;

    public LargeWatermarkLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Software layer: the image's feather uses a BlurMaskFilter.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    private int[] outputSize() {
        return new int[]{getLayoutRatio().getRealWidth(), getLayoutRatio().getRealHeight()};
    }

    public float getChildScale() {
        return childScale;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int[] out = outputSize();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(out[0], MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(out[1], MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void layoutChildren(int[] sizeSpec) {
        int[] out = outputSize();
        childScale = (float) out[0] / sizeSpec[0];
        final int left = (getMeasuredWidth() - sizeSpec[0]) / 2;
        final int top = (getMeasuredHeight() - sizeSpec[1]) / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(left, top, left + out[0], top + out[1]);
            child.setPivotX(0);
            child.setPivotY(0);
            child.setScaleX(1f / childScale);
            child.setScaleY(1f / childScale);
        }
    }

    /**
     * Renders the photo background and the visible children at output size. With watermark the
     * app's watermark goes in the bottom-right corner. argb8888 false gives a 565 bitmap, half
     * the memory, for a retry after running out of memory.
     */
    public Bitmap captureBitmap(boolean watermark, FullImageBackgroundView backgroundView, boolean argb8888) {
        int[] out = outputSize();
        Bitmap bitmap = Bitmap.createBitmap(out[0], out[1], argb8888 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        if (backgroundView != null) {
            backgroundView.drawBackground(canvas);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                child.draw(canvas);
            }
        }
        if (watermark) {
            WatermarkUtil.drawWatermark(getContext(), canvas);
        }
        return bitmap;
    }
}
