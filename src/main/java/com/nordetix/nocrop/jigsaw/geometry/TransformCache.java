/*
 * Applies translate, zoom and rotate gestures to one block's matrix using post-operations. It
 * tracks where the source centre (width/2, height/2) currently maps, so zoom and rotate pivot on
 * the image's moving centre. Every change re-maps mappedCenter from centerPoint. An optional limit
 * caps zoom at maxScale, and optional snapping holds rotation at right angles until enough degrees
 * build up. reset and restoreInitial copy the constructor matrices back.
 */
package com.nordetix.nocrop.jigsaw.geometry;

import android.graphics.Matrix;
import android.util.Log;

/**
 * Keeps a matrix plus helper state that describes how a jigsaw block is translated, scaled, and rotated.
 */
public class TransformCache {
    private boolean snapEnabled = false;
    private float scale = 1f;
    private boolean scaleLimited = false;
    /**
     * When {@link #scaleLimited} is enabled, clamps future zoom gestures to this multiplier.
     */
    private float maxScale = 1.5f;
    private float snapThreshold = 5f;
    /**
     * Accumulates rotations made while snapped to a right angle so they can be applied in one go
     * when they reach {@link #snapThreshold}.
     */
    private float pendingRotation = 0f;

    /**
     * Current transform applied to the source bitmap.
     */
    private Matrix matrix;
    /**
     * First matrix passed at construction; the starting point of the current transform.
     */
    private Matrix baseMatrix;
    /**
     * Second matrix passed at construction, restored by {@link #restoreInitial()}.
     */
    private Matrix initialMatrix;

    /**
     * Where centerPoint lands under the current matrix, refreshed after every change.
     */
    private float[] mappedCenter;
    /**
     * Fixed centre of the source bitmap.
     */
    private float[] centerPoint;

    public TransformCache(Matrix matrix, Matrix initialMatrix, int width, int height) {
        this.baseMatrix = matrix;
        this.initialMatrix = initialMatrix;
        // Works on a copy, so baseMatrix keeps its values for reset.
        this.matrix = new Matrix(this.baseMatrix);
        centerPoint = new float[]{width / 2f, height / 2f};
        mappedCenter = centerPoint.clone();

        this.matrix.mapPoints(mappedCenter, centerPoint);

        // The scale field is recomputed only here, in limited zoom and in reset/restoreInitial.
        this.scale = computeScale(this.matrix);
    }

    public void translate(float deltaX, float deltaY) {
        matrix.postTranslate(deltaX, deltaY);
        matrix.mapPoints(mappedCenter, centerPoint);

    }

    /**
     * In limited mode, a factor that would reach maxScale is lowered to fit. Example: scale 1.2,
     * max 1.5 and a request of 1.5 give 1.8, so both factors become 1.25. The clamp reads only
     * scaleX. When already at or above max, any enlarging request returns false and changes
     * nothing.
     */
    public boolean zoom(float scaleX, float scaleY) {
        if (isScaleLimited()) {
            scale = computeScale(matrix);
            if (scale >= maxScale && (scaleX > 1 || scaleY > 1)) {
                return false;
            }
            if (scale * scaleX >= maxScale) {
                scaleY = scaleX = maxScale / scale;
            }
        }
        // Pivots on the mapped image centre, so the photo grows in place.
        matrix.postScale(scaleX, scaleY, mappedCenter[0], mappedCenter[1]);
        matrix.mapPoints(mappedCenter, centerPoint);
        return true;
    }

    /**
     * Same limit rules as zoom, but it pivots on the given point; mappedCenter is then re-mapped
     * because that centre moves.
     */
    public boolean zoomAt(float scaleX, float scaleY, float centerX, float centerY) {
        if (isScaleLimited()) {
            scale = computeScale(matrix);
            if (scale >= maxScale && (scaleX > 1 || scaleY > 1)) {
                return false;
            }
            if (scale * scaleX >= maxScale) {
                scaleY = scaleX = maxScale / scale;
            }
        }
        matrix.postScale(scaleX, scaleY, centerX, centerY);
        matrix.mapPoints(mappedCenter, centerPoint);
        return true;
    }

    /**
     * With snapping off, degrees is applied as is. With snapping on, diff is first wrapped, for
     * example 200 to -160 and -200 to 160. If the matrix angle is exactly 0, ±90 or 180, the
     * request is held in pendingRotation instead.
     */
    public void rotate(float degrees) {
        if (snapEnabled) {
            float rotationAngle = computeAngle(matrix);
            float diff = rotationAngle - degrees;
            if (diff > 180) {
                diff = diff - 180 + -180;
            } else if (diff < -180) {
                diff = 180 - (Math.abs(diff) - 180);
            }

            // While the image sits on a right angle, small rotations add up here. Example with
            // threshold 5: steps of 2°, 2° and 2° hold 2 and 4, then apply 6.
            if (rotationAngle == 0 || Math.abs(rotationAngle) == 90 || Math.abs(rotationAngle) == 180) {
                pendingRotation += degrees;
                Log.e("ANGLE", "cache rotate angle is " + pendingRotation);
                degrees = 0;
            } else {
                // snap when the difference is within the threshold of 0, 90, -90 or 180 degrees
                if (diff > -snapThreshold
                        && diff < snapThreshold) {
                    degrees = rotationAngle;
                } else if (diff > 90 - snapThreshold
                        && diff < 90 + snapThreshold) {
                    degrees = rotationAngle - 90;
                } else if (diff > -90 - snapThreshold
                        && diff < -90 + snapThreshold) {
                    degrees = rotationAngle + 90;
                } else if (diff > -180
                        && diff < -180 + snapThreshold) {
                    degrees = rotationAngle + 180;
                } else if (diff < 180
                        && diff > 180 - snapThreshold) {
                    degrees = rotationAngle - 180;
                }
            }

            // Checked in both branches, so the held amount replaces degrees once its magnitude
            // reaches the threshold.
            if (Math.abs(pendingRotation) >= snapThreshold) {
                degrees = pendingRotation;
                pendingRotation = 0;
            }
        }

        // Zero is skipped, which is how a held rotation leaves the matrix unchanged.
        if (degrees != 0) {
            matrix.postRotate(degrees, mappedCenter[0], mappedCenter[1]);
            matrix.mapPoints(mappedCenter, centerPoint);
        }
    }

    public Matrix getMatrix() {
        return matrix;
    }

    /**
     * Length of the first column, so rotation does not change it. Example: scale 2 rotated 90°
     * gives MSCALE_X 0 and MSKEW_Y 2, which yields 2.
     */
    private float computeScale(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        return (float) Math.sqrt(values[Matrix.MSCALE_X] * values[Matrix.MSCALE_X]
                + values[Matrix.MSKEW_Y] * values[Matrix.MSKEW_Y]);
    }

    public float getScale() {
        return scale;
    }

    public boolean isScaleLimited() {
        return scaleLimited;
    }

    public void setScaleLimit(boolean limited, float maxScale) {
        this.scaleLimited = limited;
        this.maxScale = maxScale;
    }

    public void setSnapEnabled(boolean snapEnabled) {
        this.snapEnabled = snapEnabled;
    }

    /**
     * Angle read from MSKEW_X and MSCALE_X, rounded to whole degrees so the exact right-angle
     * checks in rotate can match.
     */
    private float computeAngle(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        return Math.round(Math.atan2(values[Matrix.MSKEW_X], values[Matrix.MSCALE_X])
                * (180 / Math.PI));
    }

    /**
     * Restores the current matrix to the base matrix.
     */
    public void reset() {
        // set copies the values, so later gestures never alter baseMatrix. pendingRotation is not
        // cleared.
        matrix.set(baseMatrix);
        matrix.mapPoints(mappedCenter, centerPoint);
        scale = computeScale(matrix);
    }

    /**
     * Restores the current matrix to the initial matrix passed at construction.
     */
    public void restoreInitial() {
        matrix.set(initialMatrix);
        matrix.mapPoints(mappedCenter, centerPoint);
        scale = computeScale(matrix);
    }
}
