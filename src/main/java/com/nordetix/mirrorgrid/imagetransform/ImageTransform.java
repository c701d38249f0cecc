/*
 * Keeps a working copy of a placement matrix and applies incremental translate and scale to it.
 * After each change it recomputes the image's mapped center, the pivot for the next scale, and its
 * bounding box in dstRect. The passed matrix is copied, not changed.
 */
package com.nordetix.mirrorgrid.imagetransform;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

public class ImageTransform
{

	private Matrix originalMatrix;

	private Matrix matrix;

	private float[] srcPoints;

	private float[] mappedPoints;

	private float[] srcCenter;

	private float[] mappedCenter;

	private RectF imageBounds;

	public RectF dstRect;

	public ImageTransform(Matrix matrix, int width, int height, Rect _frameRect)
	{
		this.originalMatrix = matrix;

		this.matrix = new Matrix(originalMatrix);

		srcPoints = new float[]
		{ width / 2f, height / 2f };

		mappedPoints = srcPoints.clone();

		this.matrix.mapPoints(mappedPoints, srcPoints);

		srcCenter = new float[]
		{ _frameRect.width() / 2f, _frameRect.height() / 2f };

		mappedCenter = srcCenter.clone();

		imageBounds = new RectF(0, 0, width, height);

		this.dstRect = new RectF(imageBounds);

		this.matrix.mapRect(this.dstRect, imageBounds);

		System.out.println("image dst.left" + this.dstRect.left);

	}

	public void translate(float dx, float dy)
	{

		this.matrix.postTranslate(dx, dy);
		this.matrix.mapPoints(mappedPoints, srcPoints);

		this.matrix.mapRect(this.dstRect, imageBounds);
	}

	// 以图片当前中心点为缩放中心
	public void scale(float sx, float sy)
	{
		// Pivoting on mappedPoints keeps the image's current center fixed; this holds because
		// translate and scale both refresh it.
		this.matrix.postScale(sx, sy, mappedPoints[0], mappedPoints[1]);
		this.matrix.mapPoints(mappedPoints, srcPoints);

		this.matrix.mapRect(this.dstRect, imageBounds);
	}

	/**
	 * Returns the live working matrix; changing it directly leaves mappedPoints and dstRect stale
	 * until the next translate or scale.
	 */
	public Matrix getMatrix()
	{
		return this.matrix;
	}
}
