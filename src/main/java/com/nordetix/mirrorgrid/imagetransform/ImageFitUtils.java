/*
 * Builds Android matrices that place a bitmap in a target rectangle, either fitting it whole
 * (fitMatrix, via fitRect) or scaling it to cover the rectangle's size with overflow on one axis
 * (cropMatrix). Both scale uniformly, then translate, then map the bitmap's center through that
 * matrix and rotate about the mapped point, so the pivot is the image's placed center.
 */
package com.nordetix.mirrorgrid.imagetransform;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;

/**
 * 图片适应工具类
 * 
 */
public class ImageFitUtils
{
	/**
	 * 把位图等比缩放后居中放入srcRect,再绕位图中心旋转rotateAngle
	 * 
	 * @param bitmap
	 * @param srcRect
	 * @param rotateAngle
	 * @return
	 */
	public static Matrix fitMatrix(Bitmap bitmap, Rect srcRect, float rotateAngle){
		// fitRect works in sizes only, so its result is relative to srcRect's corner, which the
		// translation adds back. Example: bitmap 200x100 in srcRect (10,20,110,120) gives
		// (0,25,100,75), scale 0.5, translation (10,45), and the center (100,50) maps to the pivot
		// (60,70).
		Rect resultRect = fitRect(bitmap.getWidth(), bitmap.getHeight(),srcRect.width(),srcRect.height());
		
		float[] srcPoints = new float[]{bitmap.getWidth()/2f,bitmap.getHeight()/2f};
		float[] dstPoints = srcPoints.clone();
		Matrix fitMatrix = new Matrix();
		float scale = resultRect.width()/(float)bitmap.getWidth();
		fitMatrix.postScale(scale, scale);
		fitMatrix.postTranslate(srcRect.left + resultRect.left, srcRect.top +resultRect.top);
		fitMatrix.mapPoints(dstPoints, srcPoints);
        
        fitMatrix.postRotate(rotateAngle, dstPoints[0], dstPoints[1]);
        
		return fitMatrix;
	}
	
	// 计算源尺寸等比缩放后居中放入目标尺寸的矩形
	public static Rect fitRect(int srcWidth, int srcHeight, int dstWidth, int dstHeight){
		float widthRatio = dstWidth/(float)srcWidth;
		float heightRatio = dstHeight/(float)srcHeight;
		// The smaller ratio keeps both sides inside the destination. Example: 200x100 into 100x100
		// gives ratios 0.5 and 1.0, scale 0.5, a 100x50 result and offsets 0 and 25.
		float scale = widthRatio < heightRatio ? widthRatio : heightRatio;
		float resultWidth = srcWidth * scale;
		float resultHeight = scale * srcHeight;
		
		int leftOffset = (int) ((dstWidth -resultWidth)/2f);
		int topOffset = (int) ((dstHeight - resultHeight)/2f);
		// The far edges use the near offset plus the rounded-up size. For example, a
		// 100-wide result in 101 gives left 0 and right 100.
		return new Rect(leftOffset, topOffset, leftOffset+ (int)Math.ceil(resultWidth), topOffset+ (int) Math.ceil(resultHeight));
		
	}
	
	/**
	 * 裁剪矩阵<br/>
	 *  根据缩放比例决定左右还是上下裁剪<br/>
	 *  根据旋转角度旋转裁剪好的图片<br/>
	 * 
	 * @param bitmap
	 * @param srcRect
	 * @param rotateAngle
	 * @return
	 */
	public static Matrix cropMatrix(Bitmap bitmap, Rect srcRect, float rotateAngle){
		float[] srcPoints = new float[]{bitmap.getWidth()/2f,bitmap.getHeight()/2f};
		float[] dstPoints = srcPoints.clone();
		
		Matrix cropMatrix = new Matrix();
		float scale;
		float dx=0,dy=0;
		// Taking the larger ratio makes the image cover srcRect's size, so the other axis gets a
		// zero or negative offset. Example: bitmap 200x100 into 100x100 takes the else branch:
		// scale 1.0, dx = (100-200)/2 = -50, and the center (100,50) maps to (50,50).
		if((float)srcRect.width()/bitmap.getWidth() > (float)srcRect.height()/bitmap.getHeight()){
			scale = (float)srcRect.width()/bitmap.getWidth();
			dy = (srcRect.height() - scale*bitmap.getHeight())/2f;
		}else{
			scale = (float)srcRect.height()/bitmap.getHeight();
			dx = (srcRect.width() - scale*bitmap.getWidth())/2f;
		}
        cropMatrix.postScale(scale, scale,0,0);
        // Offsets are relative to (0,0); unlike fitMatrix, srcRect's left and top are not added.
        cropMatrix.postTranslate(dx, dy);
        cropMatrix.mapPoints(dstPoints, srcPoints);
        cropMatrix.postRotate(rotateAngle, dstPoints[0], dstPoints[1]);
		
		return cropMatrix;
		
	}
}
