package com.nordetix.doubleexposurelib.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

/**
 * A floating magnifier of the path cut screen: it shows the picture around the finger at twice
 * the size, with a cross at the finger, so the finger does not hide where the path goes.
 */
public class JigsawControlPanel extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final int size;
    private Bitmap bitmap;
    private Rect source;

    public JigsawControlPanel(Context context) {
        super(context);
        size = Math.round(120 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2);
    }

    /**
     * Shows the part of bitmap around (x, y) in its pixels; a null bitmap hides the panel.
     */
    void show(Bitmap bitmap, float x, float y, int radius) {
        this.bitmap = bitmap;
        if (bitmap != null) {
            int left = Math.round(x) - radius;
            int top = Math.round(y) - radius;
            source = new Rect(left, top, left + radius * 2, top + radius * 2);
        }
        setVisibility(bitmap == null ? INVISIBLE : VISIBLE);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.DKGRAY);
        if (bitmap != null && !bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, source, new Rect(0, 0, getWidth(), getHeight()), paint);
            canvas.drawLine(getWidth() / 2f, 0, getWidth() / 2f, getHeight(), paint);
            canvas.drawLine(0, getHeight() / 2f, getWidth(), getHeight() / 2f, paint);
        }
    }
}
