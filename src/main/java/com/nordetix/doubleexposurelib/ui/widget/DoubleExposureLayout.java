package com.nordetix.doubleexposurelib.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The double exposure: the underlay with the blended overlay over it, each with its own alpha
 * (0-100). With the eraser on, a finger wipes the overlay away; strokes can be undone one by one
 * or all at once. The overlay bitmap belongs to the caller.
 */
public class DoubleExposureLayout extends View {
    private Bitmap underlay;
    private Bitmap overlay;
    private int underlayAlpha = 255;
    private int overlayAlpha = 255;
    private boolean eraserEnabled;
    private float eraserSize = 40;
    private final List<Path> strokes = new ArrayList<Path>();
    private final List<Float> strokeSizes = new ArrayList<Float>();
    private final Matrix matrix = new Matrix();
    private final Matrix inverse = new Matrix();

    public DoubleExposureLayout(Context context) {
        super(context);
    }

    public DoubleExposureLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUnderlayBitmap(Bitmap underlay) {
        this.underlay = underlay;
        updateMatrix();
        invalidate();
    }

    public void setBlendBitmap(Bitmap overlay) {
        this.overlay = overlay;
        invalidate();
    }

    public void setUnderlayAlpha(int alpha) {
        underlayAlpha = alpha * 255 / 100;
        invalidate();
    }

    public void setOverlayAlpha(int alpha) {
        overlayAlpha = alpha * 255 / 100;
        invalidate();
    }

    public void setEraserEnabled(boolean enabled) {
        eraserEnabled = enabled;
    }

    /**
     * The brush diameter in screen pixels.
     */
    public void setEraserSize(float size) {
        eraserSize = size;
    }

    public void undo() {
        if (!strokes.isEmpty()) {
            strokes.remove(strokes.size() - 1);
            strokeSizes.remove(strokeSizes.size() - 1);
            invalidate();
        }
    }

    public void reset() {
        strokes.clear();
        strokeSizes.clear();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        updateMatrix();
    }

    private void updateMatrix() {
        if (underlay == null || getWidth() == 0) {
            return;
        }
        float scale = Math.min((float) getWidth() / underlay.getWidth(), (float) getHeight() / underlay.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - underlay.getWidth() * scale) / 2, (getHeight() - underlay.getHeight() * scale) / 2);
        matrix.invert(inverse);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!eraserEnabled || underlay == null) {
            return false;
        }
        float[] point = {event.getX(), event.getY()};
        inverse.mapPoints(point);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Path path = new Path();
                path.moveTo(point[0], point[1]);
                strokes.add(path);
                strokeSizes.add(inverse.mapRadius(eraserSize));
                break;
            case MotionEvent.ACTION_MOVE:
                strokes.get(strokes.size() - 1).lineTo(point[0], point[1]);
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (underlay != null) {
            canvas.save();
            canvas.concat(matrix);
            draw(canvas, underlay.getWidth(), underlay.getHeight());
            canvas.restore();
        }
    }

    /**
     * The picture as shown, at the underlay's size.
     */
    public Bitmap renderBitmap() {
        Bitmap result = Bitmap.createBitmap(underlay.getWidth(), underlay.getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(result), underlay.getWidth(), underlay.getHeight());
        return result;
    }

    private void draw(Canvas canvas, int width, int height) {
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setAlpha(underlayAlpha);
        canvas.drawBitmap(underlay, 0, 0, paint);
        if (overlay == null || overlay.isRecycled()) {
            return;
        }
        Paint layer = new Paint();
        layer.setAlpha(overlayAlpha);
        int saved = canvas.saveLayer(0, 0, width, height, layer);
        canvas.drawBitmap(overlay, null, new android.graphics.Rect(0, 0, width, height), new Paint(Paint.FILTER_BITMAP_FLAG));
        Paint eraser = new Paint(Paint.ANTI_ALIAS_FLAG);
        eraser.setStyle(Paint.Style.STROKE);
        eraser.setStrokeCap(Paint.Cap.ROUND);
        eraser.setStrokeJoin(Paint.Join.ROUND);
        eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        for (int i = 0; i < strokes.size(); i++) {
            eraser.setStrokeWidth(strokeSizes.get(i));
            canvas.drawPath(strokes.get(i), eraser);
        }
        canvas.restoreToCount(saved);
    }
}
