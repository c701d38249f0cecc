/*
 * Draws one rectangular jigsaw cell using two rectangles. rect is the full integer cell, used for
 * hit testing, image matrices, the swap shade and the empty placeholder. rectF is the drawn frame,
 * which setSpacing shrinks around the cell centre. drawContent draws into a layer bounded by rectF
 * and, depending on block state, draws the photo, a dashed placeholder with a centred icon, or the
 * swap-mode shade or border. The constructor fixes the canvas size and cell before loading the
 * image, and caps the image size at 1.5 times the cell.
 */
package com.nordetix.nocrop.jigsaw.bean;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;

import com.nordetix.nocrop.R;
import com.nordetix.nocrop.jigsaw.geometry.BitmapTransforms;

/**
 * 类作用: 矩形拼图块
 */
public class RectJigsawBlock extends AbsJigsawBlock {

    /* 外边框 */
    private Rect rect;

    /* 外边框 */
    private RectF rectF;

    /* 偏移量(圆角) */
    private float shift = 0;

    /* 半短边 */
    private float halfMinSide = 100;



    /**
     * Fill colour for the EMPTY placeholder; strokeColor2 below is its dashed outline colour. Both
     * are read once from resources in the constructor.
     */
    private int fillColor;


    private int strokeColor2;

    private Xfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);

    /* 图片放大倍数 */
    private float sizeScale = 1.5f;

    /**
     * drawPhoto always gets this anti-aliased, filtering paint rather than the caller's paint,
     * which carries the border, shade and placeholder styles.
     */
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    /**
     * Dashes and gaps of 20 pixels each, used for the empty placeholder outline.
     */
    private PathEffect dashEffect = new DashPathEffect(new float[]{20, 20}, 0);

    private int canvasWidth = 1080;

    private int canvasHeight = 1080;

    public RectJigsawBlock(Context context, String path, Rect rect, int width, int height) {
        super(context, path);
        this.canvasWidth = width;
        this.canvasHeight = height;
        this.fillColor = context.getResources().getColor(R.color.jigsaw_empty_background);
        this.strokeColor2 = context.getResources().getColor(R.color.jigsaw_empty_stroke);
        this.rect = new Rect(rect);
        this.halfMinSide = computeHalfMinSide();
        // rectF starts equal to rect. setSpacing later shrinks rectF inside rect, while rect keeps
        // the full cell for hit testing and matrices.
        this.rectF = new RectF(rect);

        // 设置图片最大的放大倍数
        setMaxSize((int) (this.rect.width() * sizeScale), (int) (this.rect.height() * sizeScale));
        loadImage();
    }

    /**
     * Example: a 400x300 cell gives 150; a square cell uses its width.
     */
    private float computeHalfMinSide() {
        return rect.width() > rect.height() ? rect.height() / 2f : rect.width() / 2f;
    }

    @Override
    protected Matrix getBaseMatrix() {
        // Both this and getInitialMatrix are computed from rect, the full cell, so shrinking rectF
        // through setSpacing leaves them unchanged.
        return BitmapTransforms.createInsideMatrix(getBitmap(), rect, 0);
    }

    @Override
    public boolean zoomBy(float x, float y) {
        // Hit testing uses the full cell with the touch truncated to int, so a touch in the margin
        // left by setSpacing's shrinking still hits.
        return this.rect.contains((int) x, (int) y);
    }

    @Override
    protected void drawContent(BlockState state, Canvas canvas, Paint paint) {
        super.drawContent(state, canvas, paint);
        // The layer bounds are rectF, so everything drawn inside, including the full-rect shade
        // and placeholder fills, is cut to the shrunk frame before restoreToCount composites it
        // back.
        int layer = canvas.saveLayer(rectF.left, rectF.top, rectF.right, rectF.bottom, null,
                Canvas.ALL_SAVE_FLAG);
        drawByState(state, canvas, paint);
        if (isEnabled()) {
            drawBorder(canvas, paint);
        }
        canvas.restoreToCount(layer);
    }

    @Override
    protected Path createOutline() {
        Path path = new Path();
        path.addRect(0, 0, getBitmap().getWidth(), getBitmap().getHeight(), Path.Direction.CCW);
        return path;
    }

    @Override
    protected Matrix getInitialMatrix() {
        return BitmapTransforms.createCropMatrix(getBitmap(), rect, 0);
    }

    /**
     * 画出块边框
     *
     * @param paint  设定画笔颜色
     */
    private void drawBorder(Canvas canvas, Paint paint) {
        applyStrokeStyle(paint);
        canvas.drawRect(rectF.left, rectF.top, rectF.right, rectF.bottom, paint);
    }


    private void drawByState(BlockState state, Canvas canvas, Paint paint) {
        switch (state) {
            case NORMAL:
                drawNormal(canvas, paint);
                break;
            case EMPTY:
                drawEmpty(canvas, paint);
                break;
            case SWITCH:
                drawSwitch(canvas, paint);
                break;
            case SAVE:
                drawSave(canvas, paint);
                break;
        }
    }

    private void drawNormal(Canvas canvas, Paint paint) {
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        drawPhoto(canvas, this.paint);
    }

    private void drawSave(Canvas canvas, Paint paint) {
        if (!isEmpty()) {
            drawNormal(canvas, paint);
        }
    }

    private void drawSwitch(Canvas canvas, Paint paint) {
        if (!isEmpty()) {
            drawNormal(canvas, paint);
        }

        // In swap mode the selected cell is darkened and every other cell is outlined.
        if (isSelected()) {
            drawShade(canvas, paint);
        } else {
            drawBorder(canvas, paint);
        }
    }

    private void drawShade(Canvas canvas, Paint paint) {
        paint.setColor(Color.BLACK);
        paint.setAlpha(127);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(rect, paint);
        paint.setAlpha(255);
    }

    /**
     * Computed on the first empty draw and then reused.
     */
    private Rect iconBounds;

    private void drawEmpty(Canvas canvas, Paint paint) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        canvas.drawRect(rect, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(strokeColor2);
        paint.setStrokeWidth(getStrokeWidth());

        paint.setPathEffect(dashEffect);
        canvas.drawRect(rect, paint);
        // Cleared so later strokes with the shared paint are solid.
        paint.setPathEffect(null);


        Drawable drawable = getDefaultDrawable();
        if (iconBounds == null) {
            // 图标边长按画布宽度等比计算
            int iconSize = (int) (canvasWidth * 0.075925924f);
            // The icon is centred in rect: for a 500-pixel-wide cell at left 0 and an 80-pixel
            // icon, left is (500 - 80) / 2 = 210.
            int left = rect.left + (rect.width() - iconSize) / 2;
            int top = rect.top + (rect.height() - iconSize) / 2;
            iconBounds = new Rect(left, top, left + iconSize, top + iconSize);
        }
        drawable.setBounds(iconBounds);
        drawable.draw(canvas);
    }

    public void setOffset(float offsetRatio) {
        // Example: a 400x300 cell has halfMinSide 150, so a ratio of 0.2 gives an offset of 30
        // pixels.
        this.shift = halfMinSide * offsetRatio;
    }

    @Override
    public void setImagePath(String path) {
        super.setImagePath(path);
    }

    @Override
    public void setSpacing(float scale) {
        float oldWidth = rectF.width();

        // Each call rebuilds rectF from rect, so the inset is absolute, not cumulative. Example: a
        // 400-pixel-wide cell, a scale factor of 0.5 and a scale of 0.95 give a shift of 400 * 0.5
        // * 0.05 / 2 = 5, leaving rectF 390 wide; a scale of 1 leaves no inset.
        float horizontalShift = rect.width() * (1 - getScaleFactor()) * (1 - scale) / 2;
        float verticalShift = rect.height() * (1 - getScaleFactor()) * (1 - scale) / 2;

        // 收缩
        rectF.set(rect);
        rectF.left += horizontalShift;
        rectF.right -= horizontalShift;
        rectF.top += verticalShift;
        rectF.bottom -= verticalShift;

        float newScale = rectF.width() / oldWidth;

        // The image scales about the cell centre by the ratio of new to old frame width, so it
        // tracks the frame. With the 400-to-390 example that ratio is 0.975, and repeating the
        // same scale gives 1.
        this.scaleAround(newScale, rect.left + rect.width() / 2f, rect.top + rect.height() / 2f);
    }


}
