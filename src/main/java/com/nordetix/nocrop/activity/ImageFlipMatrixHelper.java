/*
 * Builds Matrix transforms that fit an image into a view and mirror it horizontally or vertically.
 * The constructor picks one uniform fit scale. Each flip uses a Camera rotation of 180 degrees
 * about the Y or X axis plus a shift that brings the mirrored image back over its area, then
 * applies the same scale and centering as createFitMatrix. The two flip flags persist between
 * calls, so each flip toggles one axis and keeps the other's current state. Every returned matrix
 * starts from identity, so it replaces earlier ones rather than adding to them.
 */
package com.nordetix.nocrop.activity;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;

class ImageFlipMatrixHelper {
    final CustomActivity activity;
    private int viewWidth;
    private int viewHeight;
    /**
     * The four codes are the 45-degree buckets that isSideways treats as sideways.
     */
    private final int codeA;
    private final int codeB;
    private final int codeC;
    private final int codeD;
    private int imageWidth;
    private int imageHeight;
    /**
     * Toggled only by createHorizontalFlipMatrix and read by both flip builders.
     */
    private boolean horizontallyFlipped;
    private boolean verticallyFlipped;
    private float scale;
    private float rotation;

    public ImageFlipMatrixHelper(CustomActivity activity, int viewWidth,
                                 int viewHeight, int imageWidth, int imageHeight) {

        this.activity = activity;
        codeA = 1;
        codeB = 2;
        codeC = 5;
        codeD = 6;
        horizontallyFlipped = false;
        verticallyFlipped = false;
        scale = 1.0F;
        rotation = 0.0F;
        this.viewHeight = viewHeight;
        this.viewWidth = viewWidth;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        // Needs the four sizes assigned above, since it divides by them.
        computeScale();
    }

    /**
     * Takes the smaller ratio so the whole image fits. For a 1080x1920 view and a 2000x1000 image,
     * scaleX is 0.54 and scaleY is 1.92, so the scale is 0.54 and the image draws at 1080x540. A
     * zero image size divides in float and gives Infinity or NaN.
     */
    private void computeScale() {
        float scaleX = (float) viewWidth / imageWidth;
        float scaleY = (float) viewHeight / imageHeight;
        if (scaleX < scaleY) {
            scale = scaleX;
        } else {
            scale = scaleY;
        }
    }

    public Matrix createFitMatrix() {
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // Centers the scaled image. In the example above, x = (1080 - 1080) / 2 = 0 and y = (1920
        // - 540) / 2 = 690.
        matrix.postTranslate((viewWidth - imageWidth * scale) / 2.0F, (viewHeight - imageHeight * scale) / 2.0F);
        return matrix;
    }

    /**
     * flipType 3 asks for a horizontal flip and 4 for a vertical one; any other value returns
     * null. While the view is turned sideways the two are swapped, so a flip of 3 at rotation 90
     * builds a vertical flip.
     */
    public Matrix createMatrix(View layoutContentLocked, int flipType) {
        float rot = layoutContentLocked.getRotation();
        Matrix matrix = null;
        if (isSideways(rot)) {
            if (flipType == 3) {
                flipType = 4;
            } else if (flipType == 4) {
                flipType = 3;
            }
        }
        if (flipType == 3) {
            matrix = createHorizontalFlipMatrix();
        } else if (flipType == 4) {
            matrix = createVerticalFlipMatrix();
        }
        return matrix;
    }

    private Matrix createHorizontalFlipMatrix() {
        Camera camera = new Camera();
        int translateX = 0;
        int translateY = 0;
        float rotateX = 0.0F;
        float rotateY = 0.0F;
        // Keeps an earlier vertical flip in place while the horizontal one toggles.
        if (verticallyFlipped) {
            translateY = -imageHeight;
            rotateX = 180F;
        }
        // Toggles before building, so two calls return the image to unflipped.
        horizontallyFlipped = !horizontallyFlipped;
        if (horizontallyFlipped) {
            translateX = imageWidth;
            rotateY = 180F;
        }
        camera.translate(translateX, translateY, 0.0F);
        camera.rotate(rotateX, rotateY, 0.0F);
        Matrix matrix = new Matrix();
        camera.getMatrix(matrix);
        matrix.postScale(scale, scale);
        matrix.postTranslate((viewWidth - imageWidth * scale) / 2.0F, (viewHeight - imageHeight * scale) / 2.0F);
        return matrix;
    }

    private Matrix createVerticalFlipMatrix() {
        Camera camera = new Camera();
        int translateX = 0;
        int translateY = 0;
        float rotateX = 0.0F;
        float rotateY = 0.0F;
        // Mirrors createHorizontalFlipMatrix: it toggles the vertical flag and keeps the
        // horizontal state.
        verticallyFlipped = !verticallyFlipped;
        if (verticallyFlipped) {
            translateY = -imageHeight;
            rotateX = 180F;
        }
        if (horizontallyFlipped) {
            translateX = imageWidth;
            rotateY = 180F;
        }
        camera.translate(translateX, translateY, 0.0F);
        camera.rotate(rotateX, rotateY, 0.0F);
        Matrix matrix = new Matrix();
        camera.getMatrix(matrix);
        matrix.postScale(scale, scale);
        matrix.postTranslate((viewWidth - imageWidth * scale) / 2.0F, (viewHeight - imageHeight * scale) / 2.0F);
        return matrix;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    // In these 45-degree rotation buckets horizontal and vertical flips are swapped
    private boolean isSideways(float rotation) {
        // The cast binds before the division, so this is integer division. Rotation 100.5 gives
        // 100 / 45 = 2, which is sideways, and 180 gives 4, which is not. -90 gives -2 and 450
        // gives 10, and neither is matched.
        int i = (int) rotation / 45;
        return i == codeA || i == codeB || i == codeC || i == codeD;
    }
}
