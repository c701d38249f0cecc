/*
 * Keeps a sticker's accumulated translation, rotation and scale and rebuilds an
 * android.graphics.Matrix from them, with rotation and scale pivoting on the centre of the view
 * bounds. Each of translate, rotate and scale adds to the stored state and recomputes the matrix
 * unless the change is zero. Rotation can be snapped to multiples of 90 degrees, and scale is
 * clamped to the configured limits. getMatrix hands out a copy, and getRotation reports the angle
 * used at the last rebuild.
 */
package com.nordetix.nocrop.sticker.view;

import android.graphics.Matrix;

public class StickerTransform {
    private int viewWidth;
    private float viewLeft;
    private float viewTop;
    private int viewHeight;
    private float[] snapAngles = new float[] {-270, -180, -90, 0, 90, 180, 270};
    private boolean snapEnabled = false;

    /**
     * minScaleX and minScaleY start at 0 until setScaleLimits is called.
     */
    private float translateX, snapRotation, maxScaleX = Float.MAX_VALUE, minScaleX;
    private float translateY, scaleX, scaleY, maxScaleY = Float.MAX_VALUE, minScaleY;
    private float rotation = 0;

    //snap rotation resist tolerance
    private float snapTolerance = 5;

    private Matrix matrix = new Matrix();

    /**
     * Starts at unit scale with no translation or rotation; the matrix stays identity until the
     * first non-zero change.
     */
    public StickerTransform(int viewLeft, int viewTop, int viewWidth, int viewHeight) {
        this.viewWidth = viewWidth;
        this.viewLeft = viewLeft;
        this.viewTop = viewTop;
        this.viewHeight = viewHeight;
        scaleX = 1;
        scaleY = 1;
    }

    /**
     * New bounds move the pivot only at the next non-zero translate, rotate or scale, because the
     * matrix is not rebuilt here.
     */
    public void setViewBounds(int viewLeft, int viewTop, int viewWidth, int viewHeight) {
        this.viewWidth = viewWidth;
        this.viewLeft = viewLeft;
        this.viewTop = viewTop;
        this.viewHeight = viewHeight;
    }

    private void updateMatrix() {
        matrix.reset();
        // The pivot is the centre of the view bounds, e.g. left 10 and width 200 give px = 110.
        float px = viewLeft + viewWidth / 2.0f;
        float py = viewTop + viewHeight / 2.0f;
        // Because the later steps pre-concatenate, points are scaled first, then rotated, both
        // about the pivot, and translated last.
        matrix.setTranslate(translateX, translateY);

        snapRotation = findSnapRotation();
        matrix.preRotate(snapRotation, px, py);
        matrix.preScale(scaleX, scaleY, px, py);
    }

    /**
     * With snapping on, a rotation strictly within snapTolerance of a listed angle is replaced by
     * it, e.g. 87 or 92.5 becomes 90 while 95 stays 95; the stored rotation itself is unchanged.
     */
    private float findSnapRotation() {
        float snapRotation = rotation;
        if (snapEnabled) {
            for (float snap : snapAngles) {
                if (isNearAngle(rotation, snap, snapTolerance)) {
                    snapRotation = snap;
                    break;
                }
            }
        }
        return snapRotation;
    }

    private boolean isNearAngle(float angle, float snap, float tolerance) {
        return angle > snap - tolerance && angle < snap + tolerance;
    }

    public void translate(float tx, float ty) {
        this.translateX += tx;
        this.translateY += ty;
        if (tx != 0 || ty != 0) {
            updateMatrix();
        }
    }

    public void rotate(float rotation) {
        this.rotation += rotation;
        // Wraps once into the open range -360 to 360, e.g. 350 plus 20 gives 370, which is stored
        // as 10; exactly 360 or -360 becomes 0.
        if (this.rotation >= 360) {
            this.rotation -= 360;
        } else if (this.rotation <= -360) {
            this.rotation += 360;
        }
        if (rotation != 0){
            updateMatrix();
        }
    }

    public void scale(float scaleX, float scaleY) {
        // The factors multiply the current scale and each axis is clamped separately, e.g. a
        // current 2 times 0.5 gives 1 unless that is at or below the minimum.
        float scalex = this.scaleX * scaleX;
        float scaley = this.scaleY * scaleY;

        if (scalex >= maxScaleX) {
            this.scaleX = maxScaleX;
        } else if (scalex <= minScaleX) {
            this.scaleX = minScaleX;
        } else {
            this.scaleX = scalex;
        }

        if (scaley >= maxScaleY) {
            this.scaleY = maxScaleY;
        } else if (scaley <= minScaleY) {
            this.scaleY = minScaleY;
        } else {
            this.scaleY = scaley;
        }
        // Here scaleX and scaleY are the factor parameters, so the rebuild is skipped only when
        // both factors are 0.
        if (scaleX != 0 || scaleY != 0) {
            updateMatrix();
        }
    }

    /**
     * @return the matrix applied to the sticker, actually returns a copy of the matrix,
     * so changes to the returned matrix will not affect the sticker's matrix,
     * and changes to the{@link #translate(float, float)},{@link #rotate(float)},
     * {@link #scale(float, float)}...... don't affect the returned matrix
     */
    public Matrix getMatrix() {
        return new Matrix(matrix);
    }

    public float getTranslateX() {
        return translateX;
    }

    public float getTranslateY() {
        return translateY;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    /**
     * Returns the snapped angle from the last matrix rebuild, not the raw accumulated rotation.
     */
    public float getRotation() {
        return snapRotation;
    }

    public void setScaleLimits(float minScaleX, float minScaleY) {
        this.minScaleX = minScaleX;
        this.minScaleY = minScaleY;
    }

    public void setSnapEnabled(boolean snasEnabled) {
        this.snapEnabled = snasEnabled;
    }

}
