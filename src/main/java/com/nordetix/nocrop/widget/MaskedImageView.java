/*
 * Draws a bitmap clipped to a mask shape. onDraw fills a white rectangle over dstRect in an
 * offscreen layer, optionally with corner and blur effects, then draws the bitmap through
 * imageMatrix with SRC_IN so only pixels inside the mask remain. dstRect is srcRect mapped by
 * imageMatrix, and srcRect is the bitmap bounds, inset while feathering is on. Each setter
 * rebuilds whatever depends on its value, then invalidates.
 */
package com.nordetix.nocrop.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;

public class MaskedImageView extends View {

    private Bitmap bitmap;
    private PorterDuffXfermode xfermode;
    private Matrix imageMatrix = new Matrix(), drawMatrix = new Matrix();
    private RectF srcRect = new RectF(), dstRect = new RectF();
    /**
     * Fractions, not pixels: the corner radius is minSide * roundCornerPercent, and the blur
     * radius is 100 * featherPercent.
     */
    private float roundCornerPercent, featherPercent;
    private Paint paint;
    private CornerPathEffect cornerEffect;
    private BlurMaskFilter featherFilter;
    /**
     * Zero until a bitmap is set, so a corner percent set earlier gives a zero radius until
     * setImageBitmap rebuilds the effect.
     */
    private int minSide, bitmapWidth, bitmapHeight;

    public MaskedImageView(Context context) {
        super(context);
        init();
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        resetPaint();
    }

    public void setImageMatrix(Matrix matrix) {
        // Equal matrices trigger no redraw. Matrix.set copies the values, so later changes to the
        // caller's matrix have no effect.
        if (!imageMatrix.equals(matrix)) {
            imageMatrix.set(matrix);
            if (featherPercent > 0f) {
                updateSrcRect();
            }
            mapBounds();
            invalidate();
        }
    }

    public void setImageBitmap(Bitmap bmp) {
        if (bitmap != bmp && bmp != null) {
            bitmap = bmp;
            bitmapWidth = bmp.getWidth();
            bitmapHeight = bmp.getHeight();

            if (bitmap != null) {
                srcRect.set(0, 0, bitmapWidth, bitmapHeight);
                // minSide sets the corner radius, so the corner effect is rebuilt for each new
                // bitmap.
                minSide = Math.min(bitmapWidth, bitmapHeight);
                cornerEffect = new CornerPathEffect(minSide * roundCornerPercent);
                if (featherPercent > 0f) {
                    updateSrcRect();
                }
                mapBounds();
            }
            invalidate();
        }
    }

    /**
     * Returns the dstRect field itself, the bitmap bounds after imageMatrix, so the caller sees
     * later updates.
     */
    public RectF getBitmapDstSize() {
        if (dstRect == null) {
            dstRect = new RectF(1, 1, 2, 2);
        }
        return dstRect;
    }

    private void mapBounds() {
        imageMatrix.mapRect(dstRect, srcRect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The layer makes SRC_IN composite only against the mask drawn here, not against what lies
        // beneath the view.
        final int state = canvas.saveLayer(0f, 0f, this.getMeasuredWidth(), this.getMeasuredHeight(), null, Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG | Canvas.FULL_COLOR_LAYER_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
        if (bitmap != null) {
            drawMatrix.set(imageMatrix);

            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            if (roundCornerPercent > 0f) {
                paint.setPathEffect(cornerEffect);
            }
            if (featherPercent > 0f) {
                paint.setMaskFilter(featherFilter);
            }

            // The mask is drawn before the xfermode is set. The effects are then cleared, so the
            // bitmap is drawn unrounded and unblurred and takes its shape only from the mask.
            canvas.drawRect(dstRect, paint);
            paint.setXfermode(xfermode);
            paint.setPathEffect(null);
            paint.setMaskFilter(null);
            canvas.drawBitmap(bitmap, drawMatrix, paint);
        }
        canvas.restoreToCount(state);

        // A fresh Paint drops the xfermode set above before the next frame.
        resetPaint();
    }

    private void resetPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    }

    public void setRoundCorner(float percent) {
        if (percent != roundCornerPercent) {
            roundCornerPercent = percent;
            // e.g. 0.1 on a 400x800 bitmap gives a 40 px radius.
            cornerEffect = new CornerPathEffect(minSide * roundCornerPercent);
            invalidate();
        }
    }

    public void setFeatherPercent(float percent) {
        if (percent != featherPercent) {
            featherPercent = percent;
            if (featherPercent > 0f) {
                featherFilter = new BlurMaskFilter(100 * featherPercent, BlurMaskFilter.Blur.NORMAL);
            } else {
                featherFilter = null;
            }
            if (featherPercent > 0f) {
                updateSrcRect();
            } else {
                srcRect.set(0, 0, bitmapWidth, bitmapHeight);
            }
            mapBounds();
            invalidate();
        }
    }

    /**
     * Insets the bounds by the feather amount on the shorter side and scales the other inset by
     * the aspect ratio, keeping the proportions. For example, 400x800 with featherPercent 0.2
     * gives offX 20, ar 0.5 and offY 40, so the rect is (20, 40, 380, 760).
     */
    private void updateSrcRect() {
        float ar = (float) bitmapWidth / (float) bitmapHeight;

        int offX, offY;
        if (bitmapWidth < bitmapHeight) {
            offX = Math.round(100 * featherPercent);
            offY = Math.round((float) offX / ar);
        } else {
            offY = Math.round(100 * featherPercent);
            offX = Math.round((float) offY * ar);
        }

        srcRect.set(0, 0, bitmapWidth, bitmapHeight);
        srcRect.left += offX;
        srcRect.right -= offX;
        srcRect.top += offY;
        srcRect.bottom -= offY;
    }

    public float getFeatherPercent() {
        return featherPercent;
    }

    public float getRoundCornerPercent() {
        return roundCornerPercent;
    }
}
