/*
 * Loads a photo for one collage cell, shrinks it to a size limit and draws it through a
 * TransformCache matrix, optionally clipped to a rounded outline. loadImage and setImageAndBitmap
 * set radius, build the TransformCache from the subclass's base and initial matrices, then build
 * the outline from createOutline and map it by that same matrix into transformedPath. translate,
 * scale, scaleAround, rotateBy, resetTransform and restoreInitialTransform change the cache and
 * then re-map the outline, so the photo and its clip shape move together; each does nothing while
 * the block is empty. Subclasses supply the matrices, outline, spacing and zoom rules, and
 * override drawContent, which draw calls with the state resolved by getBlockState.
 */
package com.nordetix.nocrop.jigsaw.bean;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.nordetix.moreapp.util.RCImageUtils;
import com.nordetix.nocrop.R;
import com.nordetix.nocrop.jigsaw.geometry.TransformCache;

public abstract class AbsJigsawBlock {
    /**
     * Holds the user-driven transform (translate/scale/rotate) applied to the underlying bitmap
     * when it is drawn onto the canvas.
     */
    private TransformCache transformCache;

    private boolean enabled = false;
    private int strokeWidth = 10;
    private int strokeColor = Color.BLACK;
    private BlockState blockState;
    private Bitmap bitmap;
    private Bitmap thumbnail;
    /**
     * Half the shorter bitmap side; getCornerRadius scales it by the current transform scale.
     */
    private float radius;
    private Path outlinePath;
    /**
     * Copy of outlinePath mapped by the current matrix; drawPhoto fills this path, not
     * outlinePath.
     */
    private Path transformedPath;
    private Context context;
    private String imagePath;
    private boolean selected = false;
    private float scaleFactor = 0.5f;
    private int maxWidth = 1080;
    private int maxHeight = 1080;
    private Bitmap overlayBitmap = null;
    /**
     * Multiplier on the scaled radius; 0 or less skips the rounded clip in drawPhoto.
     */
    private float cornerRadiusRatio = 0;
    /**
     * SRC_IN keeps bitmap pixels only where the white outline was just filled, which produces the
     * rounded clip.
     */
    private Xfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);

    public AbsJigsawBlock(Context context,
                          String imagePath) {
        this.imagePath = imagePath;
        this.context = context;
        // The resource colour replaces the BLACK default set on the field.
        strokeColor = context.getResources().getColor(R.color.jigsaw_boarder_default_color);
    }

    protected void loadImage() {
        if (!TextUtils.isEmpty(imagePath)) {
            // The decode is sized against maxWidth/maxHeight and is given the angle RCImageUtils
            // reads from the file.
            bitmap = RCImageUtils.decodeSampledBitmapFromFile(imagePath, maxWidth, maxHeight, RCImageUtils.getImageAngle(imagePath));
            if (bitmap != null) {
                // The decoded bitmap is run through downscaleToLimit, so neither side ends up
                // above maxWidth/maxHeight.
                bitmap = downscaleToLimit(bitmap);
                // Example: an 800x600 bitmap gives radius 300.
                radius = Math.min(bitmap.getWidth(), bitmap.getHeight()) / 2f;
                // rebuildTransform must run before updateOutline, because applyTransform reads the
                // matrix from transformCache.
                rebuildTransform();
                updateOutline();
            }
        }
    }

    /**
     * Keeps the aspect ratio and truncates to whole pixels. Example with a 1080 limit: 2160x1080
     * gives scale min(0.5, 1) = 0.5, so the result is 1080x540. Bitmaps already within the limit
     * are returned unchanged.
     */
    private Bitmap downscaleToLimit(Bitmap src) {
        float width = src.getWidth();
        float height = src.getHeight();
        if (width > maxWidth || height > maxHeight) {
            float scale = Math.min(maxWidth / width, maxHeight / height);
            src = Bitmap.createScaledBitmap(src, (int) (width * scale), (int) (height * scale), true);
        }
        return src;
    }

    private void updateOutline() {
        outlinePath = createOutline();
        transformedPath = new Path(outlinePath);
        applyTransform();
    }

    /**
     * Propagates the cache matrix to the transformed outline so clip drawing follows the source bitmap.
     */
    private void applyTransform() {
        // The result goes into transformedPath and outlinePath stays untouched, so repeated
        // gestures map the original shape and never compound on an already mapped path.
        outlinePath.transform(transformCache.getMatrix(), transformedPath);
    }

    /**
     * Affects only later loads; a bitmap that is already loaded is not resized.
     */
    public void setMaxSize(int maxWidth, int maxHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setThumbnail(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public void setOverlayBitmap(Bitmap overlay) {
        this.overlayBitmap = overlay;
    }

    public Bitmap getOverlayBitmap() {
        return overlayBitmap;
    }

    /**
     * True when either the path or the bitmap is missing; all gesture methods and rebuildTransform
     * check this first.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(getImagePath()) || getBitmap() == null;
    }

    private void rebuildTransform() {
        if (!isEmpty()) {
            Matrix matrix = getBaseMatrix();
            // The max sizes act as a fallback, but the isEmpty check already guarantees a bitmap,
            // so its own size is the one used.
            int width = maxWidth;
            int height = maxHeight;
            if (getBitmap() != null) {
                width = getBitmap().getWidth();
                height = getBitmap().getHeight();
            }
            Matrix initialMatrix = getInitialMatrix();
            // Replacing the cache drops any earlier gesture state.
            transformCache = new TransformCache(matrix, initialMatrix, width, height);
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void translate(float deltaX, float deltaY) {
        if (!isEmpty()) {
            transformCache.translate(deltaX, deltaY);
            applyTransform();
        }
    }

    public abstract boolean zoomBy(float scale1, float scale2);

    public void scale(float scaleFactor) {
        if (!isEmpty()) {
            transformCache.zoom(scaleFactor, scaleFactor);
            applyTransform();
        }
    }

    public void scaleAround(float scaleFactor, float pivotX , float pivotY){
        if (!isEmpty()) {
            transformCache.zoomAt(scaleFactor, scaleFactor, pivotX, pivotY);
            applyTransform();
        }
    }

    public void rotateBy(float degrees) {
        if (!isEmpty()) {
            transformCache.rotate(degrees);
            applyTransform();
        }
    }

    /**
     * Final, so every subclass draws through drawContent with the state resolved by getBlockState.
     */
    @SuppressLint("WrongCall")
    public final void draw(Canvas canvas, Paint paint) {
        drawContent(getBlockState(), canvas, paint);
    }

    protected void drawContent(BlockState state, Canvas canvas, Paint paint) {
    }

    /**
     * When cornerRadiusRatio is above 0, the outline is first filled white with a
     * CornerPathEffect, and the bitmap is then drawn with SRC_IN so it shows only over that fill.
     * The xfermode is cleared afterwards, but the paint is left with FILL style and a white
     * colour.
     */
    protected void drawPhoto(Canvas canvas, Paint paint) {
        if (bitmap != null) {
            if (cornerRadiusRatio > 0) {
                paint.setPathEffect(new CornerPathEffect(getCornerRadius()));
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.WHITE);
                canvas.drawPath(transformedPath, paint);
                paint.setPathEffect(null);
                paint.setXfermode(xfermode);
            }
            canvas.drawBitmap(bitmap, transformCache.getMatrix(), paint);
            paint.setXfermode(null);
        }
    }

    /**
     * Example: ratio 0.2, radius 300 and cache scale 1.5 give a radius of 0.2 × 450 = 90.
     */
    private float getCornerRadius() {
        return cornerRadiusRatio * (radius * transformCache.getScale());
    }

    protected void applyStrokeStyle(Paint paint) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(getStrokeWidth());
        paint.setColor(getStrokeColor());
    }

    /**
     * Assigns the image path, clears the bitmap and, if the path is not empty,
     * decodes the path into {@code bitmap}.
     */
    public void setImagePath(String imagePath) {
        // With an empty path the bitmap stays null, so the block becomes empty and its transform
        // is not rebuilt.
        this.imagePath = imagePath;
        bitmap = null;
        if (!TextUtils.isEmpty(imagePath)) {
            loadImage();
        }
    }

    public float getScaleFactor() {
        return scaleFactor;
    }

    public void setScaleFactor(float scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    /**
     * Static, so it is shared by all blocks and decoded once, using the resources of the first
     * block's context that asks for it.
     */
    private static Drawable defaultDrawable;

    protected Drawable getDefaultDrawable() {
        if (defaultDrawable == null) {
            Bitmap b = BitmapFactory.decodeResource(context.getResources(), R.drawable.com_nordetix_jigsaw_ic_template_jigsaw_add_image);
            defaultDrawable = new BitmapDrawable(context.getResources(), b);
        }
        return defaultDrawable;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Leaves transformCache and the outlines as they were; isEmpty becomes true, so the gesture
     * methods stop acting.
     */
    public void clear() {
        this.bitmap = null;
        this.imagePath = null;
    }

    public void setBlockState(BlockState state) {
        this.blockState = state;
    }

    /**
     * An empty block reports EMPTY when the state is unset or NORMAL, but keeps SWITCH or SAVE. A
     * loaded block with no state reports NORMAL. Example: empty with SAVE gives SAVE, and loaded
     * with null gives NORMAL.
     */
    public BlockState getBlockState() {
        BlockState state = blockState;
        boolean empty = isEmpty();
        if (empty) {
            if (state == null || state == BlockState.NORMAL) {
                state = BlockState.EMPTY;
            }
        } else {
            if (state == null) {
                state = BlockState.NORMAL;
            }
        }
        return state;
    }

    /**
     * Registers the provided path and an already-loaded bitmap as the block's image.
     *
     * When both are set, the block recomputes {@code radius}, rebuilds the transform
     * and regenerates the outlines.
     */
    public void setImageAndBitmap(String path, Bitmap image) {
        // Unlike loadImage, the bitmap is taken as given, without downscaling. If either value is
        // missing, the transform and outline are not rebuilt.
        this.imagePath = path;
        this.bitmap = image;
        if (bitmap != null && !TextUtils.isEmpty(this.imagePath)) {
            radius = Math.min(bitmap.getWidth(), bitmap.getHeight()) / 2f;
            rebuildTransform();
            updateOutline();
        }
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setCornerRadiusRatio(float ratio) {
        this.cornerRadiusRatio = ratio;
    }

    public abstract void setSpacing(float spacing);

    /**
     * Target of resetTransform, through TransformCache.reset.
     */
    protected abstract Matrix getBaseMatrix();

    /**
     * Target of restoreInitialTransform, through TransformCache.restoreInitial.
     */
    protected abstract Matrix getInitialMatrix();

    protected abstract Path createOutline();

    /**
     * Restores the block transform to the base matrix.
     */
    public void resetTransform() {
        if (!isEmpty()) {
            transformCache.reset();
            applyTransform();
        }
    }

    /**
     * Restores the block transform to the initial matrix.
     */
    public void restoreInitialTransform() {
        if (!isEmpty()) {
            transformCache.restoreInitial();
            applyTransform();
        }
    }

    public enum BlockState {
        EMPTY,//current block is empty
        SWITCH,
        NORMAL, //current block contains photo and is normal showing.
        SAVE
    }
}
