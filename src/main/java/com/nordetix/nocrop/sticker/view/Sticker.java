/*
 * Tracks one child view placed in a StickerView, together with the frame, delete handle and rotate
 * handle drawn around it. Move, scale and rotate requests go to a StickerTransform, and the
 * results are copied onto the view's translation, scale and rotation. updateTransform then maps
 * the untransformed frame and its corners through the transform's matrix, so the outline, hit
 * tests and handle areas follow the view. onTouch picks the action mode for a gesture, and that
 * mode stays set until resetMode.
 */
package com.nordetix.nocrop.sticker.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.nordetix.nocrop.R;

/**
 * <br/> Class Sticker is a sticker, contains orientation and location, witch
 * can be dragged in the parent view
 */
public class Sticker {

    /**
     * The parent supplies the handle radius, stroke width and both handle icons.
     */
    final StickerView parent;
    private StickerTransform transformer;
    private Path framePath;
    private Path outlinePath;
    /**
     * Holds the top-left and bottom-right of the untransformed padded frame as x,y pairs; corners
     * holds the same points after the transform.
     */
    private float[] rawCorners;
    private float[] corners;
    private float[] rawCenter;
    private float[] center;
    private StickerBounds bounds;


    private int borderColor;
    private StickerAction mode;
    private int hitPadding;
    private int rotateHitPadding;
    private float borderWidth;

    private Rect deleteArea;
    private Rect rotateArea;
    private View view;

    public Sticker(StickerView parent, final View view, StickerBounds initialBounds) {
        this.parent = parent;
        this.mode = StickerAction.NONE;

        this.hitPadding = 30;
        this.rotateHitPadding = 40;
        this.borderWidth = 2;
        this.borderColor = Color.GREEN;
        this.deleteArea = new Rect();
        this.rotateArea = new Rect();

        // The 30 and 40 set above are replaced here, so both handles use the container's
        // handleRadius.
        hitPadding = parent.handleRadius;
        rotateHitPadding = parent.handleRadius;

        this.view = view;
        bounds = initialBounds;
        borderColor = parent.getResources().getColor(R.color.colorMinor);
        setBoundsInternal(initialBounds, true);
    }

    public void setBounds(StickerBounds bounds) {
        setBoundsInternal(bounds, false);
    }

    public View getView() {
        return view;
    }

    private void setBoundsInternal(final StickerBounds input, boolean isFirstTime) {
        final StickerBounds bounds = input;
        applyBounds(bounds, isFirstTime);
    }

    private void applyBounds(final StickerBounds bounds, boolean isFirstTime) {
        final Rect rect = bounds.getBounds();
        int width = rect.width();
        int height = rect.height();
        // The first call creates the transformer. Later calls through setBounds, as
        // StickerView.onLayout makes, keep the same transformer and only give it the new rect.
        if(transformer!=null&&!isFirstTime){
            transformer.setViewBounds(rect.left,rect.top,width,height);
        }else{
            transformer = new StickerTransform(rect.left, rect.top, width, height);
        }

        // frame including the handle padding
        RectF initialFrame = new RectF(rect.left - hitPadding, rect.top
                - hitPadding, rect.right + rotateHitPadding, rect.bottom
                + rotateHitPadding);

        updateOutline(initialFrame);
        // adjust scale
        float sx = hitPadding + rotateHitPadding;
        float sy = sx;
        // With a handle radius of 37 and a 200x100 view, the frame is 274x174 and the padding sum
        // is 74. That gives ratios of 0.270 and 0.425, and the larger one, 0.425, is passed as
        // both scale limits.
        float scalex = sx / initialFrame.width();
        float scaley = sy / initialFrame.height();
        float scale = Math.max(scalex, scaley);
        transformer.setScaleLimits(scale, scale);
        transformer.setSnapEnabled(true);
    }

    private void updateOutline(RectF initialFrame) {
        // create outline path

        framePath = new Path();
        // framePath stays untransformed, so each update maps it afresh into outlinePath instead of
        // compounding transforms.
        framePath.addRect(initialFrame, Path.Direction.CW);
        outlinePath = new Path();
        // create control points
        rawCorners = new float[]{
                initialFrame.left, initialFrame.top, initialFrame.right,
                initialFrame.bottom
        };
        corners = rawCorners.clone();
        // centers
        rawCenter = new float[]{
                initialFrame.left + initialFrame.width() / 2,
                initialFrame.top + initialFrame.height() / 2
        };
        center = rawCenter.clone();
        updateTransform();
    }

    /**
     * deal with transformation and drawing of sticker
     *
     * @param canvas canvas to draw the sticker
     * @param paint  the paint for drawing the sticker
     */
    public void draw(Canvas canvas, Paint paint) {
        try {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(parent.strokeWidth);
            paint.setColor(borderColor);

            canvas.drawPath(outlinePath, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setPathEffect(null);
            parent.deleteIcon.setBounds(deleteArea);
            parent.rotateIcon.setBounds(rotateArea);
            parent.deleteIcon.draw(canvas);
            parent.rotateIcon.draw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean containsPoint(int x1, int y1) {
        RectF rect = new RectF();
        outlinePath.computeBounds(rect, true);
        Region r = new Region();
        // Region.setPath needs a clip region, so the outline's own bounds, truncated to ints, are
        // used.
        r.setPath(outlinePath, new Region((int) rect.left, (int) rect.top,
                (int) rect.right, (int) rect.bottom));
        return r.contains(x1, y1);
    }


    public void translateBy(float dx, float dy) {
        transformer.translate(dx, dy);
        // The view takes the transformer's total translation, not the delta, so the view and its
        // outline stay in step.
        view.setTranslationX(transformer.getTranslateX());
        view.setTranslationY(transformer.getTranslateY());
        updateTransform();
    }

    public void scaleBy(float scaleFactor) {
        try {
            transformer.scale(scaleFactor,scaleFactor);
            Log.e("scale",""+transformer.getScaleX());
            view.setScaleX(transformer.getScaleX());
            view.setScaleY(transformer.getScaleY());
            view.getMatrix();
            updateTransform();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void rotateBy(float theta) {
        transformer.rotate(theta);
        view.setRotation(transformer.getRotation());
        updateTransform();
    }

    public void updateTransform() {
        outlinePath.reset();
        // update control points

        framePath.transform(transformer.getMatrix(), outlinePath);

        // Maps the stored raw points into center and corners; corners[0..1] is the top-left and
        // corners[2..3] is the bottom-right.
        transformer.getMatrix().mapPoints(center,rawCenter); // center
        transformer.getMatrix().mapPoints(corners,rawCorners);  // rect corners
        // update assist areas
        int x = Math.round(corners[0]);
        int y = Math.round(corners[1]);

        // The delete area is a square of side 2*hitPadding centered on the top-left corner; the
        // rotate area below is the same shape on the bottom-right corner.
        deleteArea.set(x - hitPadding, y - hitPadding, x + hitPadding, y
                + hitPadding);

        x = Math.round(corners[2]);
        y = Math.round(corners[3]);

        rotateArea.set(x - rotateHitPadding, y - rotateHitPadding, x
                + rotateHitPadding, y + rotateHitPadding);
    }


    public boolean onTouch(MotionEvent e) {
        boolean touched = false;
        int x = Math.round(e.getX());
        int y = Math.round(e.getY());
        // The handles sit half outside the outline, so the checks below can still report a hit
        // where this test failed.
        touched = containsPoint(x, y);

        // Rotate is tested before delete, so a point inside both areas rotates.
        if (rotateArea.contains(x, y)) {
            mode = StickerAction.ROTATE;
            touched = true;
        } else if (deleteArea.contains(x, y)) {
            mode = StickerAction.DELETE;
            touched = true;
        }
        // MOVE is set only from NONE, so a body touch keeps any earlier mode until resetMode runs;
        // StickerTouchListener.onUp calls it.
        if (mode == StickerAction.NONE && touched) {
            mode = StickerAction.MOVE;
        }
        return touched;
    }


    public void onDrag(MotionEvent e2, float distanceX, float distanceY) {
        float x2 = e2.getX();
        float y2 = e2.getY();
        // The previous point is rebuilt by adding the distances, since the gesture reports them as
        // previous minus current.
        float x1 = x2 + distanceX;
        float y1 = y2 + distanceY;
        // rotation
        float x = (x2 - center[0]);
        float y = (y2 - center[1]);
        float cx = (x1 - center[0]);
        float cy = (y1 - center[1]);
        float d1 = distance(cx, cy);

        // This is the angle swept about the center, in degrees. For example, with the center at
        // the origin, previous (100,0) and current (0,100), theta = 0 - 90 = -90, which is negated
        // to rotate by 90.
        float theta = (float) ((Math.atan2(cy, cx) - Math.atan2(y, x)) * 180 / Math.PI);
        float offset = 10;
        // The distance ratio sets the scale. The offset of 10 damps touches near the center and
        // keeps the divisor above zero; moving from 50 to 100 px away from the center gives 110/60
        // ≈ 1.83.
        float scale = (distance(x, y) + offset) / (d1 + offset);
        theta = -theta;
        this.rotateBy(theta);
        this.scaleBy(scale);
    }

    public void resetMode() {
        mode = StickerAction.NONE;
    }

    private float distance(float dx, float dy) {
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    public StickerAction getMode() {
        return mode;
    }

}
