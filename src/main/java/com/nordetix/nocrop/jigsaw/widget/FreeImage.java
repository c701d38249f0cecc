/*
 * Holds one decoded photo as a piece on a JigsawView2 that can be moved, scaled and rotated. The
 * constructor decodes the file, then createPiece builds a TransformCache from the CropRect and
 * derives the outline of the bitmap rectangle. translate, scale and rotate change that transform
 * and call updatePath, so the drawn outline, the hit-test path and the layer bounds follow it.
 * draw paints the bitmap through the current matrix into an offscreen layer, optionally masked to
 * a rounded outline and stroked with a border.
 */
package com.nordetix.nocrop.jigsaw.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import android.text.TextUtils;
import android.util.Log;

import com.nordetix.moreapp.util.RCImageUtils;
import com.nordetix.nocrop.exception.UnSupportImageException;
import com.nordetix.nocrop.jigsaw.bean.CropRect;
import com.nordetix.nocrop.jigsaw.geometry.BitmapTransforms;
import com.nordetix.nocrop.jigsaw.geometry.TransformCache;

public class FreeImage {
	private String path;
	private Bitmap bitmap;
	private Bitmap filterBitmap;
	private Bitmap maskBitmap;
	private float borderWidth;
	private float roundPercent;
	/**
	 * Half the shorter bitmap side; scaled by roundPercent and the current zoom to give the corner
	 * radius.
	 */
	private float halfSize;
	private int borderColor;

	private RectF sourceRect;
	/**
	 * Bounds of the bitmap rectangle after the current matrix; beginLayer uses them to size the
	 * offscreen layer.
	 */
	private RectF mappedRect;

	private Path clipPath;
	/**
	 * clipPath mapped through the current matrix; used for the rounded fill, the border stroke and
	 * hit tests.
	 */
	private Path transformedPath;
	private TransformCache transformer;
	private CropRect info;

	final JigsawView2 view;

	public FreeImage(JigsawView2 view, String path, CropRect info, int targetWidth, int targetHeight) throws UnSupportImageException {
		this.view = view;
		borderColor = Color.WHITE;
		this.info = info;
		// An empty path loads nothing, so the bitmap, the transformer and the paths stay null.
		if (!TextUtils.isEmpty(path)) {
			this.path = path;
			loadImage(path, info, targetWidth, targetHeight);
		}
	}

	public void setBorderColor(int borderColor) {
		this.borderColor = borderColor;
	}

	private void loadImage(String path, CropRect info, int targetWidth, int targetHeight) throws UnSupportImageException {
		bitmap = decodeBitmap(path, targetWidth, targetHeight);
		// A failed decode aborts construction or reload with UnSupportImageException.
		if (bitmap == null)
			throw new UnSupportImageException();
		createPiece(bitmap, info);
		halfSize = Math.min(bitmap.getWidth(), bitmap.getHeight()) / 2.0f;
		setFilterBitmap(bitmap);
	}

	private Bitmap decodeBitmap(String path, int targetWidth, int targetHeight) {
		int degree = RCImageUtils.getImageAngle(path);
		Bitmap bitmap = RCImageUtils.decodeSampledBitmapFromFile(path, targetWidth, targetHeight, degree);
		return bitmap;
	}

	public String getPath() {
		return path;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public void setFilterBitmap(Bitmap bitmap) {
		filterBitmap = bitmap;
	}

	public Bitmap getFilterBitmap() {
		return filterBitmap;
	}

	public void setMaskBitmap(Bitmap maskBitmap) {
		this.maskBitmap = maskBitmap;
	}

	public Bitmap getMaskBitmap() {
		return maskBitmap;
	}

	public void setBorderWidth(float borderWidth) {
		this.borderWidth = borderWidth;
	}

	private void createPiece(Bitmap bitmap, CropRect info) {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		// The starting matrix places the bitmap inside the crop rectangle for its index; a fresh
		// TransformCache drops any earlier moves, so reload also starts again from this placement.
		Matrix innerTransform = BitmapTransforms.createInsideMatrix(bitmap, info.getRect(), info.getIndex());
		transformer = new TransformCache(innerTransform, new Matrix(), w, h);
		transformer.setScaleLimit(true, computeScale(w, h));
		transformer.setSnapEnabled(true);
		initPaths(w, h);
	}

	/**
	 * Returns the smaller of 2000/w and 2000/h, used as the scale limit; e.g. a 1000x500 bitmap
	 * gives min(2, 4) = 2.
	 */
	private float computeScale(int w, int h) {
		final int displayWidth = 2000;
		final int displayHeight = 2000;
		final float sw = displayWidth / (float) w, sh = displayHeight / (float) h;
		return sw > sh ? sh : sw;
	}

	private void initPaths(int w, int h) {
		clipPath = new Path();
		clipPath.addRect(new RectF(0, 0, w, h), Path.Direction.CW);
		transformedPath = new Path();
		clipPath.transform(transformer.getMatrix(), transformedPath);
		sourceRect = new RectF(0, 0, w, h);
		mappedRect = new RectF(sourceRect);
		transformer.getMatrix().mapRect(mappedRect, sourceRect);
	}

	public void draw(Canvas canvas, Paint paint) {
		// A separate layer lets SRC_IN mask only this image's pixels, not what lies beneath;
		// restoreToCount then composites the layer onto the canvas.
		int checkPoint = beginLayer(canvas);
		// With rounding, the rounded outline is filled first so that SRC_IN keeps only the bitmap
		// pixels inside it, and the bitmap replaces the fill colour wherever it covers.
		if (roundPercent > 0) {
			paint.setPathEffect(new CornerPathEffect(getCornerRadius()));
			paint.setStyle(Paint.Style.FILL);
			paint.setStrokeWidth(0);
			paint.setColor(borderColor);
			paint.setPathEffect(new CornerPathEffect(getCornerRadius()));
			canvas.drawPath(transformedPath, paint);
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		}
		// The path effect is cleared before the bitmap draw and the xfermode right after it,
		// because every image in the view shares this paint.
		paint.setPathEffect(null);
		canvas.drawBitmap(bitmap, transformer.getMatrix(), paint);
		paint.setXfermode(null);
		if (borderWidth > 0) {
			if (roundPercent > 0) {
				paint.setPathEffect(new CornerPathEffect(getCornerRadius()));
			}
			drawBorder(canvas, paint);
		}
		paint.setPathEffect(null);
		canvas.restoreToCount(checkPoint);
	}

	private int beginLayer(Canvas canvas) {
		int width = view.getMeasuredWidth();
		int height = view.getMeasuredHeight();
		// The layer spans the mapped bounds plus the border width, clamped to the view's measured
		// size.
		float l = Math.max(mappedRect.left - borderWidth, 0);
		float t = Math.max(mappedRect.top - borderWidth, 0);
		float r = Math.min(mappedRect.right + borderWidth, width);
		float b = Math.min(mappedRect.bottom + borderWidth, height);
		Log.e("LAYER_POINTS", l + "..." + t + "..." + r + "..." + b);
		return canvas.saveLayer(l, t, r, b, null, Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
				| Canvas.FULL_COLOR_LAYER_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
	}

	/**
	 * Example: an 800x600 bitmap gives halfSize 300, and roundPercent 0.5 at scale 2 yields a
	 * radius of 300.
	 */
	private float getCornerRadius() {
		return roundPercent * (halfSize * transformer.getScale());
	}

	private void drawBorder(Canvas canvas, Paint paint) {
		try {
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(borderWidth);
			paint.setColor(borderColor);
			canvas.drawPath(transformedPath, paint);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	/**
	 * Builds a Region from the transformed path, clipped to the path's own bounds truncated to
	 * ints, so a rotated piece is hit-tested by its outline rather than its box.
	 */
	public boolean containsPoint(int x, int y) {
		RectF bounds = new RectF();
		transformedPath.computeBounds(bounds, true);
		Region region = new Region();
		region.setPath(transformedPath, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));
		return region.contains(x, y);
	}

	public void translate(float deltaX, float deltaY) {
		transformer.translate(deltaX, deltaY);
		updatePath();
	}

	public void scale(float scale) {
		try {
			if (transformer.zoom(scale, scale)) {
				updatePath();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void rotate(float angle) {
		transformer.rotate(angle);
		updatePath();
	}

	/**
	 * Must follow every transform change, since draw, beginLayer and containsPoint read only the
	 * derived path and rectangle.
	 */
	public void updatePath() {
		transformedPath.reset();
		clipPath.transform(transformer.getMatrix(), transformedPath);
		transformer.getMatrix().mapRect(mappedRect, sourceRect);
	}

	/**
	 * Re-decodes a new file with the same CropRect and resets the transform; on failure the piece
	 * removes itself from the view's list before rethrowing.
	 */
	public void reload(String newPath, int targetWidth, int targetHeight) throws UnSupportImageException {
		bitmap = null;
		path = newPath;
		try {
			loadImage(path, info, targetWidth, targetHeight);
		} catch (UnSupportImageException e) {
			e.printStackTrace();
			view.freeImages.remove(this);
			throw new UnSupportImageException();
		}
	}

	public void setRoundPercent(float roundPercent) {
		this.roundPercent = roundPercent;
	}
}
