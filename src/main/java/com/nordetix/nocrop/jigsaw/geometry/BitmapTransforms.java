package com.nordetix.nocrop.jigsaw.geometry;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;

/**
 * Utility helpers for creating transformation matrices that either fit or fill a target rectangle.
 */
public class BitmapTransforms {

    /**
     * Creates a matrix that scales the supplied bitmap to fit inside {@code destRect} and rotates it around its center.
     */
    public static Matrix createInsideMatrix(Bitmap bitmap, Rect destRect, float degrees) {
        // fitRect is relative to destRect's origin, so its left/top are added as offsets when
        // translating below.
        Rect fitRect = fitInsideRect(bitmap.getWidth(), bitmap.getHeight(), destRect.width(), destRect.height());

        float[] srcCenters = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
        float[] destCenters = srcCenters.clone();

        Matrix matrix = new Matrix();
        // The scale is uniform and taken from the fitted width; e.g. a 1000-wide bitmap fitted to
        // 500 gives 0.5.
        float inverseScale = (float) fitRect.width() / bitmap.getWidth();
        matrix.postScale(inverseScale, inverseScale);
        matrix.postTranslate(destRect.left + fitRect.left, destRect.top + fitRect.top);
        // The center is mapped after scale and translate, so the rotation pivots on where the
        // bitmap's center lands inside destRect.
        matrix.mapPoints(destCenters, srcCenters);
        matrix.postRotate(degrees, destCenters[0], destCenters[1]);
        return matrix;
    }

    /**
     * Creates a matrix that scales the supplied bitmap so it fills {@code destRect} and rotates it around its center.
     */
    public static Matrix createCropMatrix(Bitmap bitmap, Rect destRect, float degrees) {
        // Same steps as createInsideMatrix, but the scaled bitmap covers destRect and may extend
        // past its edges.
        Rect fillRect = fillCropRect(bitmap.getWidth(), bitmap.getHeight(), destRect.width(), destRect.height());

        float[] srcCenters = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
        float[] destCenters = srcCenters.clone();

        Matrix matrix = new Matrix();
        float inverseScale = (float) fillRect.width() / bitmap.getWidth();
        matrix.postScale(inverseScale, inverseScale);
        matrix.postTranslate(destRect.left + fillRect.left, destRect.top + fillRect.top);
        matrix.mapPoints(destCenters, srcCenters);
        matrix.postRotate(degrees, destCenters[0], destCenters[1]);
        return matrix;
    }

    /**
     * Uses the smaller of the two scales so the whole source fits. E.g. src 1000x500 into 400x400:
     * scale 0.4, giving Rect(0, 100, 400, 300). Source sizes must be nonzero.
     */
    public static Rect fitInsideRect(int srcWidth, int srcHeight, int dstWidth, int dstHeight) {
        float scale = (float) dstWidth / srcWidth;
        float heightScale = (float) dstHeight / srcHeight;
        // A tie keeps heightScale; the result is the same either way.
        if (!(scale < heightScale)) {
            scale = heightScale;
        }
        float scaledWidth = srcWidth * scale;
        float scaledHeight = scale * srcHeight;

        int left = (int) ((dstWidth - scaledWidth) / 2f);
        int top = (int) ((dstHeight - scaledHeight) / 2f);
        // right and bottom edges add the rounded-up size to the near margin
        return new Rect(left, top,
            (int) Math.ceil(scaledWidth) + left,
            (int) Math.ceil(scaledHeight) + top);
    }

    /**
     * Uses the larger scale so the destination is covered. E.g. src 1000x500 into 400x400: scale
     * 0.8, giving Rect(-200, 0, 600, 400). Negative left/top mean the excess is cropped.
     */
    public static Rect fillCropRect(int srcWidth, int srcHeight, int dstWidth, int dstHeight) {
        float scale = (float) dstWidth / srcWidth;
        float heightScale = (float) dstHeight / srcHeight;
        if (!(scale > heightScale)) {
            scale = heightScale;
        }
        float scaledWidth = srcWidth * scale;
        float scaledHeight = scale * srcHeight;

        // A negative margin truncates toward zero and ceil rounds toward zero as well, so -2.5
        // gives -2 for both.
        int left = (int) ((dstWidth - scaledWidth) / 2f);
        int top = (int) ((dstHeight - scaledHeight) / 2f);
        // right and bottom edges use the rounded-up margin
        int rightOffset = (int) Math.ceil((dstWidth - scaledWidth) / 2f);
        int bottomOffset = (int) Math.ceil((dstHeight - scaledHeight) / 2f);

        return new Rect(left, top,
            (int) Math.ceil(scaledWidth) + rightOffset,
            (int) Math.ceil(scaledHeight) + bottomOffset);
    }
}
