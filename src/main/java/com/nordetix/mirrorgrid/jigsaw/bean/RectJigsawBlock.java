/*
 * Draws one rectangular cell of a collage: the loaded image is fitted to the cell size, drawn into
 * a cache bitmap, and masked onto the canvas by a black rounded rectangle using SRC_IN. sourceRect
 * keeps the cell's original bounds for cache size, hit testing and shading, while blockBounds is
 * the drawn area that onRotate shrinks toward the centre. The corner radius comes from
 * setRoundRadius as a fraction of half the shorter side.
 */
package com.nordetix.mirrorgrid.jigsaw.bean;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;

import com.nordetix.mirrorgrid.imagetransform.ImageFitUtils;

import java.lang.ref.WeakReference;

public class RectJigsawBlock extends AbsJigsawBlock {

    /**
     * Copy of the constructor rect that nothing here changes, so hit testing and the cache
     * position stay on the unshrunk cell.
     */
    private Rect sourceRect;
    private Canvas cacheCanvas;
    private Bitmap cacheBitmap;
    private float roundRadius = 0.0f;
    private float maxRadius = 100;
    private Xfermode srcInXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    private float zoomScale = 1.5f;
    private RectF blockBounds;

    /**
     * rect is kept by reference but sourceRect is a copy, and setSize gets 1.5 times the cell
     * size, e.g. 400x300 gives 600x450.
     */
    public RectJigsawBlock(Context context, String path, Rect rect) {
        super(context, path);
        this.rect = rect;
        sourceRect = new Rect(rect);
        cacheBitmap = new WeakReference<Bitmap>(Bitmap.createBitmap(sourceRect.width(), sourceRect.height(), Bitmap.Config.ARGB_8888)).get();
        cacheCanvas = new Canvas(cacheBitmap);
        maxRadius = computeMaxRadius();
        blockBounds = new RectF(rect);
        setSize((int)(sourceRect.width() * zoomScale), (int)(sourceRect.height() * zoomScale));
        loadBitmap();
        createTransform();
    }

    private float computeMaxRadius() {
        if (sourceRect.width() > sourceRect.height()) {
            return sourceRect.height() / 2.0f;
        }
        return sourceRect.width() / 2.0f;
    }

    /**
     * Fits the bitmap to a rect of the cell size anchored at 0,0, so the transform works in
     * cell-local coordinates.
     */
    @Override
    protected Matrix createMatrix() {
        Bitmap bitmap = getBitmap();
        Rect rect = new Rect(0, 0, sourceRect.width(), sourceRect.height());
        return ImageFitUtils.fitMatrix(bitmap, rect, 0);
    }

    @Override
    public boolean containsPoint(float x, float y) {
        return sourceRect.contains((int) x, (int) y);
    }

    /**
     * The layer is bounded to blockBounds, so SRC_IN combines only with this cell and the locked
     * outline is clipped to the current shrunk area.
     */
    @Override
    protected void drawContent(BlockState state, Canvas canvas, Paint defaultPaint) {
        super.drawContent(state, canvas, defaultPaint);
        int currentCount = canvas.saveLayer(blockBounds.left,blockBounds.top,blockBounds.right,blockBounds.bottom,null,Canvas.ALL_SAVE_FLAG);
        drawByState(state,canvas,defaultPaint);
        if(isLocked()){
            drawStroke(canvas,defaultPaint);
        }
        canvas.restoreToCount(currentCount);
    }

    private void drawStroke(Canvas canvas,Paint paint) {
        applyStroke(paint);
        canvas.drawRect(blockBounds.left,blockBounds.top,blockBounds.right,blockBounds.bottom,paint);
    }

    private void drawByState(BlockState state, Canvas canvas, Paint defaultPaint) {
        switch (state) {
            case NORMAL:
                drawNormal(canvas, defaultPaint);
                break;
            case EMPTY:
                drawEmptyState(canvas, defaultPaint);
                break;
            case SWITCH:
                drawSwitchState(canvas, defaultPaint);
                break;
            case SAVE:
                drawSaveState(canvas, defaultPaint);
                break;
        }
    }

    /**
     * The black rounded fill is the mask; SRC_IN then keeps the cached image only where that fill
     * was drawn.
     */
    private void drawNormal(Canvas canvas, Paint defaultPaint) {
        defaultPaint.setColor(Color.BLACK);
        defaultPaint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(blockBounds,roundRadius,roundRadius,defaultPaint);
        defaultPaint.setXfermode(srcInXfermode);
        cacheCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        drawBitmap(cacheCanvas, null);
        // The cache is drawn at sourceRect's top-left, so after onRotate the image stays in place
        // while the mask shrinks around it.
        canvas.drawBitmap(cacheBitmap, sourceRect.left, sourceRect.top, defaultPaint);
        defaultPaint.setXfermode(null);
    }

    private void drawSaveState(Canvas canvas, Paint defaultPaint) {
        if (!isEmpty()) {
            drawNormal(canvas, defaultPaint);
        }
    }

    private void drawSwitchState(Canvas canvas, Paint defaultPaint) {
        if (!isEmpty()) {
            drawNormal(canvas, defaultPaint);
        }
        if (isSelected()) {
            drawShadow(canvas, defaultPaint);
        } else {
            drawStroke(canvas, defaultPaint);
        }
    }

    private void drawShadow(Canvas canvas, Paint defaultPaint) {
        defaultPaint.setColor(Color.BLACK);
        defaultPaint.setAlpha(127);
        defaultPaint.setStyle(Paint.Style.FILL);
        // The shade covers the full sourceRect, not the shrunk blockBounds.
        canvas.drawRect(sourceRect, defaultPaint);
        defaultPaint.setAlpha(255);
    }

    private void drawEmptyState(Canvas canvas, Paint defaultPaint) {
        Drawable d = getAddImageDrawable();
        Rect bounds = new Rect((int)blockBounds.left,(int)blockBounds.top,(int)blockBounds.right,(int)blockBounds.bottom);
        d.setBounds(bounds);
        d.draw(canvas);
    }

    /**
     * radius is a fraction of the largest radius: a 300x200 cell gives maxRadius 100, so 0.5
     * yields 50.
     */
    public void setRoundRadius(float radius) {
        roundRadius = maxRadius * radius;
    }

    @Override
    public void setPath(String path) {
        super.setPath(path);
        createTransform();
    }

    /**
     * Recomputed from sourceRect each time, so calls do not accumulate; e.g. width 400, getScale
     * 0.8 and scale 0.5 trim 400*0.2*0.5/2 = 20 px from each side.
     */
    @Override
    public void onRotate(float scale) {
        float offsetWidth = sourceRect.width() * (1 - getScale()) * (1 - scale) / 2;
        float offsetHeight = sourceRect.height() * (1 - getScale()) * (1 - scale) / 2;
        blockBounds.set(sourceRect);
        blockBounds.left += offsetWidth;
        blockBounds.right -= offsetWidth;
        blockBounds.top += offsetHeight;
        blockBounds.bottom -= offsetHeight;
    }

}
