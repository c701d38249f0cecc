/*
 * Draws one polygon-shaped cell of a collage: the image is masked to a closed path through the
 * given vertices, with an optional overlay picture, a badge bitmap and a white outline. Both
 * constructors build the path, take the layer bounds from its extremes, keep copies of the
 * vertices and of the bounds, allocate a cache bitmap of that size and then create the image
 * transform. Each draw saves a layer, fills the path, and composites the cached image onto it with
 * SRC_IN. onRotate shrinks the live vertices toward the centre from the kept copies, while scale
 * and translate keep the image covering the block.
 */
package com.nordetix.mirrorgrid.jigsaw.bean;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;

import com.nordetix.mirrorgrid.imagetransform.ImageFitUtils;
import com.nordetix.mirrorgrid.imagetransform.ImageTransform;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PolygonJigsawBlock extends AbsJigsawBlock {

    /**
     * Live vertices in block coordinates; onRotate overwrites their x and y in place, so the Point
     * objects in the caller's list change too.
     */
    private List<Point> points;
    /**
     * Closed outline through points, used for the fill mask, hit testing and the outline stroke;
     * rebuildPath reuses it.
     */
    private Path path2;
    /**
     * 四个极值顶点：最左、最上、最右、最下
     */
    private Point[] corners = new Point[4];
    //用来包裹图片的Path所在矩形大小
    private RectF pathBounds;
    //原始顶点的副本
    private List<Point> originalPoints;
    //原始边界
    private Rect originalBounds;
    /**
     * Factor applied to the layer size passed to setSize in the path constructor, e.g. a 400x300
     * block gives 600x450.
     */
    private float zoomScale = 1.5f;
    //角度
    private float angle = 0;

    //圆角大小
    private float cornerRadius = 100;

    /**
     * Off-screen surface of the layer size that the image is drawn into before it is masked onto
     * the real canvas.
     */
    private Canvas cacheCanvas;
    private Bitmap cacheBitmap;

    private Bitmap badgeBitmap;
    /**
     * Area the badge is drawn in; buildPath sets it only for four or more vertices, otherwise it
     * stays 0,0,0,0.
     */
    private Rect badgeRect = new Rect();
    /**
     * Same Rect object as rect in both constructors, so rebuildPath resizing it also changes rect.
     */
    private Rect layerBounds;

    /**
     * Optional picture drawn in place of the masked image when pictureType equals this block's
     * index.
     */
    private Bitmap pictureBitmap = null;
    private int pictureType = -1;
    private boolean roundedCorners = false;

    /**
     * Builds from vertices and an already chosen bitmap; rect is the path's computed bounds
     * truncated to ints, and the cache uses RGB_565, which has no alpha channel.
     */
    public PolygonJigsawBlock(Context context, List<Point> list, Bitmap selectOriginBitmap, int type) {
        super(context, selectOriginBitmap, type, null);
        this.points = list;
        copyPoints();
        if (points != null && points.size() > 0) {
            buildPath();
        }
        pathBounds = new RectF();
        path2.computeBounds(pathBounds, true);
        this.rect = new Rect((int) pathBounds.left, (int) pathBounds.top, (int) pathBounds.right, (int) pathBounds.bottom);
        this.layerBounds = rect;
        this.originalBounds = new Rect(rect);
        cacheBitmap = new WeakReference<Bitmap>(Bitmap.createBitmap(layerBounds.width(), layerBounds.height(), Bitmap.Config.RGB_565)).get();
        cacheCanvas = new Canvas(cacheBitmap);
        // Half the shorter side, e.g. 300x200 gives 100.
        cornerRadius = computeRadius();
        createTransform();
    }

    /**
     * Builds from vertices and an image path; the layer bounds come from the extreme vertices,
     * which for a polygon of straight lines give the same box as the path bounds.
     */
    public PolygonJigsawBlock(Context context, List<Point> list, String path) {
        super(context, path);
        this.points = list;
        if (points != null && points.size() > 0) {
            buildPath();
        }
        pathBounds = new RectF();
        path2.computeBounds(pathBounds, true);
        this.layerBounds = new Rect(corners[0].x, corners[1].y, corners[2].x, corners[3].y);
        // As in the bitmap constructor: rect is the layer bounds, and the original shape is kept.
        this.rect = layerBounds;
        this.originalBounds = new Rect(rect);
        copyPoints();
        cacheBitmap = new WeakReference<Bitmap>(Bitmap.createBitmap(layerBounds.width(), layerBounds.height(), Bitmap.Config.ARGB_8888)).get();
        cacheCanvas = new Canvas(cacheBitmap);
        setSize((int) (layerBounds.width() * zoomScale), (int) (layerBounds.height() * zoomScale));
        this.cornerRadius = computeRadius();
        loadBitmap();
        createTransform();
    }

    /**
     * Copies each vertex into a new Point so onRotate can always start from the unshrunk shape.
     */
    private void copyPoints() {
        originalPoints = new ArrayList<>();
        Point p = null;
        for (Point p2 : points) {
            p = new Point(p2.x, p2.y);
            originalPoints.add(p);
        }
    }


    @Override
    public boolean isEmpty() {
        // A block is empty exactly when no bitmap is loaded; the SAVE and SWITCH draws then skip
        // the image.
        return getBitmap() == null;
    }

    private float computeRadius() {
        if (layerBounds.width() > layerBounds.height()) {
            return layerBounds.height() / 2.0f;
        } else {
            return layerBounds.width() / 2.0f;
        }
    }


    @Override
    protected Matrix createMatrix() {
        Bitmap bitmap = getBitmap();
        // Built against a rect of the original block size anchored at 0,0, so dstRect is in
        // block-local coordinates. That is why scale and translate compare its edges with 0 and
        // the block size.
        Rect rect = new Rect(0, 0, originalBounds.width(), originalBounds.height());
        return ImageFitUtils.cropMatrix(bitmap, rect, 0);
    }

    /**
     * Walks the vertices once, starting at the first, drawing straight lines to the rest and
     * closing back, while recording the vertices with the smallest x, smallest y, largest x and
     * largest y. Comparisons are strict, so on a tie the earliest vertex is kept.
     */
    private void buildPath() {
        path2 = new Path();
        Point minX = null, minY = null, maxX = null, maxY = null;
        for (int i = 0; i < points.size(); i++) {
            Point p = points.get(i);
            if (i == 0) {
                path2.moveTo(p.x, p.y);
                minX = minY = maxX = maxY = p;
            } else {
                if (p.x < minX.x) {
                    minX = p;
                }
                if (p.x > maxX.x) {
                    maxX = p;
                }
                if (p.y < minY.y) {
                    minY = p;
                }
                if (p.y > maxY.y) {
                    maxY = p;
                }
                path2.lineTo(p.x, p.y);
            }
        }
        path2.close();
        corners[0] = minX;
        corners[1] = minY;
        corners[2] = maxX;
        corners[3] = maxY;
        // The badge spans horizontally from vertex 3 to vertex 2, and vertically from the topmost
        // to the bottommost vertex.
        if (points.size() >= 4) {
            badgeRect.left = points.get(3).x;
            badgeRect.top = corners[1].y;
            badgeRect.right = points.get(2).x;
            badgeRect.bottom = corners[3].y;
        }
    }

    /**
     * Applies a zoom step only if the new x scale stays between the scale from getMatrix() and
     * twice it; e.g. with 1 there and a current 1.2, a step of 1.5 gives 1.8 and is applied, while
     * a step of 2 gives 2.4 and is ignored. After scaling, the image is shifted to close gaps in
     * block-local coordinates: a right edge inside the width (within half a pixel) moves to the
     * width, else a positive left edge moves to 0, and likewise vertically.
     */
    @Override
    public void scale(float scale) {
        Matrix m = transform.getMatrix();
        float[] f = new float[9];
        m.getValues(f);
        float transformScale = f[Matrix.MSCALE_X];
        float newScale = transformScale * scale;
        Matrix m1 = getMatrix();
        float[] f1 = new float[9];
        m1.getValues(f1);
        float matrixScale = f1[Matrix.MSCALE_X];
        //缩放超出范围时不处理
        if (Math.abs(newScale) < Math.abs(matrixScale)) {
            float needLimit = Math.abs(matrixScale / newScale);
        } else if (Math.abs(newScale) / Math.abs(matrixScale) > 2) {
            float needLimit = 2f / Math.abs(transformScale);
        } else {
            super.scale(scale);
            float imgWidth = getBitmap().getWidth();
            float imgHeight = getBitmap().getHeight();
            ImageTransform t = getTransform();
            float imgLeft = t.dstRect.left;
            float blockLeft = rect.left;
            float imgRight = t.dstRect.right;
            float blockRight = rect.right;
            float imgBottom = t.dstRect.bottom;
            float blockBottom = rect.bottom;
            float imgTop = t.dstRect.top;
            float blockTop = rect.top;
            // rect shares its object with layerBounds, so these sizes reflect any shrink from
            // onRotate.
            float blockWidth = rect.width();
            float blockHeight = rect.height();
            float offsetX = 0;
            float offsetY = 0;
            if (imgRight - 0.5 <= blockWidth) {
                offsetX = -(imgRight - blockWidth);
            } else if (imgLeft > 0) {
                offsetX = -imgLeft;
            }

            if (imgBottom - 0.5 <= blockHeight) {
                offsetY = -(imgBottom - blockHeight);
            } else if (imgTop + 0.5 >= 0) {
                offsetY = -imgTop;
            }
            super.translate(offsetX, offsetY);
        }
    }


    /**
     * After the inherited content, isolates this block in a layer grown by the stroke width on
     * each side, so SRC_IN combines only with what this block drew and there is room for the
     * outline stroke.
     */
    @Override
    protected void drawContent(BlockState state, Canvas canvas, Paint defaultPaint) {
        super.drawContent(state, canvas, defaultPaint);
        float delta = getStrokeWidth();
        int current = canvas.saveLayer(layerBounds.left - delta, layerBounds.top - delta, layerBounds.right + delta, layerBounds.bottom + delta, null, Canvas.ALL_SAVE_FLAG);
        drawByState(state, canvas, defaultPaint);
        canvas.restoreToCount(current);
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
     * pictureType is compared with the inherited index when drawing; it starts at -1.
     */
    public void setPicture(Bitmap pictureBitmap, int pictureType) {
        this.pictureBitmap = pictureBitmap;
        this.pictureType = pictureType;
    }

    /**
     * Only affects the fill mask, through a CornerPathEffect of radius 20.
     */
    public void setRoundedCorners(boolean corners) {
        this.roundedCorners = corners;
    }

    private void drawNormal(Canvas canvas, Paint defaultPaint) {
        // A new Paint's color is opaque black, so the path fill becomes the mask, and SRC_IN then
        // lets the next bitmap appear only over those filled pixels.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setStyle(Paint.Style.FILL);

        if (roundedCorners) {
            paint.setPathEffect(new CornerPathEffect(20f));
        }
        canvas.drawPath(path2, paint);
        Xfermode mode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        paint.setXfermode(mode);
        // Wipes the previous frame from the cache before the image is redrawn into it.
        cacheCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        if (pictureBitmap != null) {
            // When the picture type equals this block's index, the picture is drawn over the path
            // bounds without SRC_IN, so it covers the whole bounding box, not only the polygon.
            if (pictureType == index) {
                paint.setXfermode(null);
                paint.setColor(Color.BLACK);
                paint.setFilterBitmap(true);
                canvas.drawPath(path2, paint);
                canvas.drawBitmap(pictureBitmap, null, pathBounds, paint);
            } else {
                drawBitmap(cacheCanvas, null);
                canvas.drawBitmap(cacheBitmap, null, pathBounds, paint);
            }
        } else {
            drawBitmap(cacheCanvas, null);
            canvas.drawBitmap(cacheBitmap, null, pathBounds, paint);
        }
        // Badge and outline are drawn with the xfermode cleared, so they paint normally over the
        // masked image.
        paint.setXfermode(null);
        drawBadge(canvas, paint);
        if (isLocked())
            drawOutline(canvas, paint);
    }

    public void setBadgeBitmap(Bitmap badgeBitmap) {
        this.badgeBitmap = badgeBitmap;
    }

    private void drawBadge(Canvas canvas, Paint p) {
        // The badge height is the bitmap height times badgeRect.bottom / 1080; it sits on
        // badgeRect's bottom edge, stretched to the rect's width.
        float scale = (float) badgeRect.bottom / 1080f;
        if (badgeBitmap != null && !badgeBitmap.isRecycled()) {
            canvas.drawBitmap(badgeBitmap,
                    null,
                    new Rect(badgeRect.left,
                            (int) (badgeRect.bottom - badgeBitmap.getHeight() * scale),
                            badgeRect.right,
                            badgeRect.bottom),
                    p);
        }
    }

    private void drawSaveState(Canvas canvas, Paint defaultPaint) {
        if (!isEmpty()) {
            drawNormal(canvas, defaultPaint);
        }
    }

    /**
     * In SWITCH state a selected block is shaded, any other gets the white outline.
     */
    private void drawSwitchState(Canvas canvas, Paint defaultPaint) {
        if (!isEmpty()) {
            drawNormal(canvas, defaultPaint);
        }
        if (isSelected()) {
            drawShadow(canvas, defaultPaint);
        } else {
            drawOutline(canvas, defaultPaint);
        }
    }

    /**
     * Darkens the whole rectangular layer bounds, not only the polygon, with half-transparent
     * black; alpha is reset afterwards because defaultPaint is shared.
     */
    private void drawShadow(Canvas canvas, Paint defaultPaint) {
        defaultPaint.setColor(Color.BLACK);
        defaultPaint.setAlpha(127);
        defaultPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(layerBounds,defaultPaint);
        defaultPaint.setAlpha(255);
    }

    /**
     * Scales the add-image drawable to the path's bounding box truncated to ints.
     */
    private void drawEmptyState(Canvas canvas, Paint defaultPaint) {
        Drawable d = getAddImageDrawable();
        Rect bounds = new Rect((int) pathBounds.left, (int) pathBounds.top, (int) pathBounds.right, (int) pathBounds.bottom);
        d.setBounds(bounds);
        d.draw(canvas);
    }

    /**
     * Stroke width is half the block's stroke width minus 3, e.g. 10 gives 2.
     */
    @Override
    protected void applyStroke(Paint defaultPaint) {
        defaultPaint.setStyle(Paint.Style.STROKE);
        defaultPaint.setStrokeWidth(getStrokeWidth() / 2 - 3);
        defaultPaint.setColor(getStrokeColor());
        defaultPaint.setAntiAlias(true);
    }

    private void drawOutline(Canvas canvas, Paint defaultPaint) {
        // Sets the block's stroke color to white on every call, so later getStrokeColor calls
        // return white too.
        setStrokeColor(Color.WHITE);
        applyStroke(defaultPaint);

        canvas.drawPath(path2, defaultPaint);
    }

    @Override
    public boolean containsPoint(float x, float y) {
        // The region is the path clipped to its truncated bounds, and the point is truncated to
        // ints before the test.
        Region region = new Region();
        region.setPath(path2, new Region((int) pathBounds.left, (int) pathBounds.top, (int) pathBounds.right, (int) pathBounds.bottom));
        return region.contains((int) x, (int) y);
    }

    /**
     * Rebuilds the transform after the image path changes, so the matrix matches the new bitmap.
     */
    @Override
    public void setPath(String path) {
        super.setPath(path);
        createTransform();
    }

    /**
     * 按比例将顶点向中心收缩
     *
     * @param scale
     */
    @Override
    public void onRotate(float scale) {
        // Shrink per side is half the original size times (1 - getScale()) times (1 - scale); e.g.
        // width 400, getScale 0.9 and scale 0.5 give 400*0.1*0.5/2 = 10 px, truncated to an int.
        int offsetWidth = (int) ((originalBounds.width()) * (1 - getScale()) * (1 - scale) / 2);
        int offsetHeight = (int) ((originalBounds.height()) * (1 - getScale()) * (1 - scale) / 2);
        int centerX = originalBounds.left + (originalBounds.right - originalBounds.left) / 2;
        int centerY = originalBounds.top + (originalBounds.bottom - originalBounds.top) / 2;

        // Each vertex is recomputed from its original copy, so repeated calls do not accumulate; a
        // vertex exactly on the centre line is left unchanged on that axis.
        for (int i = 0; i < points.size(); i++) {
            Point p = points.get(i);
            Point op = originalPoints.get(i);
            if (op.x > centerX) {
                p.x = op.x - offsetWidth;
            } else if (op.x < centerX) {
                p.x = op.x + offsetWidth;
            }
            if (op.y > centerY) {
                p.y = op.y - offsetHeight;
            } else if (op.y < centerY) {
                p.y = op.y + offsetHeight;
            }
        }
        rebuildPath();
    }

    /**
     * Same walk as buildPath but reuses the Path, then writes the new extremes into layerBounds
     * and recomputes pathBounds, so masking, hit testing and drawing all follow the shrunk shape.
     */
    private void rebuildPath() {
        path2.reset();

        Point minX = null, minY = null, maxX = null, maxY = null;
        for (int i = 0; i < points.size(); i++) {
            Point p = points.get(i);
            if (i == 0) {
                path2.moveTo(p.x, p.y);
                minX = minY = maxX = maxY = p;
            } else {
                if (p.x < minX.x) {
                    minX = p;
                }
                if (p.x > maxX.x) {
                    maxX = p;
                }
                if (p.y < minY.y) {
                    minY = p;
                }
                if (p.y > maxY.y) {
                    maxY = p;
                }
                path2.lineTo(p.x, p.y);
            }

        }
        path2.close();
        corners[0] = minX;
        corners[1] = minY;
        corners[2] = maxX;
        corners[3] = maxY;

        layerBounds.left = corners[0].x;
        layerBounds.top = corners[1].y;
        layerBounds.right = corners[2].x;
        layerBounds.bottom = corners[3].y;

        path2.computeBounds(pathBounds, true);
    }


    /**
     * Clamps a drag so the image keeps covering the original block size in block-local
     * coordinates. Moving right, the left edge stops at 0: left -20 with offset 50 becomes 20.
     * Moving left, the right edge stops at the width: right 420, width 400 and offset -50 becomes
     * -20. Vertical works the same with top and bottom.
     */
    @Override
    public void translate(float offsetX, float offsetY) {
        float imgLeft = transform.dstRect.left;
        // A left edge between 0 and 1 counts as 0, so sub-pixel drift is not treated as a gap.
        if (imgLeft < 1f && imgLeft > 0f) {
            imgLeft = 0;
        }
        float blockWidth = originalBounds.width();
        float blockHeight = originalBounds.height();
        float imgRight = transform.dstRect.right;
        float imgBottom = transform.dstRect.bottom;
        float imgTop = transform.dstRect.top;
        System.out.println("imgLeft-->" + imgLeft + " offsetX-->" + offsetX + "blockWidth-->" + blockWidth + "blockHeight-->" + blockHeight);
        System.out.println("offsetX " + offsetX + " offsetY" + offsetY);
        if (offsetX >= 0) {
            if (imgLeft + offsetX > 0) {
                offsetX = -imgLeft;
            }
        } else {
            if (imgRight + offsetX < blockWidth) {
                offsetX = -(imgRight - blockWidth);
            }
        }
        if (offsetY >= 0) {
            if (imgTop + offsetY > 0) {
                offsetY = -imgTop;
            }
        } else {
            if (imgBottom + offsetY < blockHeight) {
                offsetY = -(imgBottom - blockHeight);
            }
        }
        super.translate(offsetX, offsetY);
    }
}
