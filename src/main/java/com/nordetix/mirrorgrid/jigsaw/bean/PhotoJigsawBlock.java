/*
 * Draws one photo slot of a template. The image is rendered through its transform matrix into an
 * offscreen mask bitmap, then composited with SRC_IN so it shows only inside contentRect.
 * contentRect starts equal to the block bounds, and onRotate shrinks it toward the centre.
 * drawContent picks a drawing routine from the block state inside a saved layer. scale and
 * translate limit the image so its edges are pulled back to the block edges.
 */
package com.nordetix.mirrorgrid.jigsaw.bean;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;

import com.nordetix.mirrorgrid.imagetransform.ImageFitUtils;
import com.nordetix.mirrorgrid.imagetransform.ImageTransform;

import java.lang.ref.WeakReference;

/**
 * 包含用户图片的区域容器类
 * 
 */
public class PhotoJigsawBlock extends AbsJigsawBlock {

	private float innerInset = 0;

	private float radius = 100;

	private Bitmap frameBitmap;

	private Bitmap highlightBitmap;

	private Bitmap photoBitmap;

	private Rect bounds;

	public RectF contentRect;

	private Canvas maskCanvas;

	private Bitmap maskBitmap;

	private Xfermode srcInXfermode = new PorterDuffXfermode(Mode.SRC_IN);

	/**
	 * Factor on the block size requested before loading from a path; a 200x100 block asks for
	 * 300x150.
	 */
	private float scaleFactor = 1.5f;

	public PhotoJigsawBlock(Context context, Bitmap bitmap, Rect blockRect,
			int index) {
		super(context, bitmap, index, blockRect);
		bounds = new Rect(blockRect);
		
		maskBitmap = Bitmap.createBitmap(bounds.width(),bounds.height(),Bitmap.Config.RGB_565);
		maskCanvas = new Canvas(maskBitmap);
		radius = computeRadius();
		contentRect = new RectF(blockRect);
		createTransform();
	}

	public PhotoJigsawBlock(Context context, Bitmap bitmap, Rect blockRect,
			int index, String name) {
		super(context, bitmap, index, blockRect);
		bounds = new Rect(blockRect);
		maskBitmap = Bitmap.createBitmap(bounds.width(),bounds.height(),Bitmap.Config.RGB_565);
		maskCanvas = new Canvas(maskBitmap);
		radius = computeRadius();
		contentRect = new RectF(blockRect);
		createTransform();
		if (name.contains("heart")) {
			setState(BlockState.HEART);
		}
	}

	public PhotoJigsawBlock(Context context, String path, Rect blockRect,
			int index, String name) {
		super(context, path, index, blockRect);
		System.out.println("blockRect.height()" + blockRect.height());
		bounds = new Rect(blockRect);

		WeakReference<Bitmap> maskBitmapRef = new WeakReference<Bitmap>(
				Bitmap.createBitmap(bounds.width(), bounds.height(),
						Bitmap.Config.ARGB_8888));
		maskBitmap = maskBitmapRef.get();
		maskCanvas = new Canvas(maskBitmap);
		radius = computeRadius();
		contentRect = new RectF(blockRect);

		int minSize[] = { (int) (bounds.width() * scaleFactor),
				(int) (bounds.height() * scaleFactor) };
		setSize(minSize[0], minSize[1]);

		loadBitmap();
		createTransform();
	}

	@Override
	public void scale(float scale) {
		Matrix currentMatrix = transform.getMatrix();
		float[] value = new float[9];
		currentMatrix.getValues(value);
		float curScale = value[0];
		float newScale = curScale * scale;

		Matrix oldMatrix = getMatrix();
		float[] oldVal = new float[9];
		oldMatrix.getValues(oldVal);

		float oldScale = oldVal[0];// 初始时计算出来的缩放比率
		float radio = 1f;
		if (Math.abs(newScale) < Math.abs(oldScale)) {// 如果当前缩放比率小于初始时的比率
			radio = Math.abs(oldScale / newScale);
		} else if (Math.abs(newScale) / Math.abs(oldScale) > 4) {
			float relative = curScale;// 获取相对于初始值的缩放比率
			radio = 2f / Math.abs(relative);
		} else {
			super.scale(scale);

			float imgWidth = getBitmap().getWidth();
			float imgHeight = getBitmap().getHeight();
			ImageTransform transform = getTransform();
			float imgLeft = transform.dstRect.left;
			float blockLeft = rect.left;
			float imgRight = transform.dstRect.right;
			float blockRight = rect.right;
			float imgBottom = transform.dstRect.bottom;
			float blockBottom = rect.bottom;
			float imgTop = transform.dstRect.top;
			float blockTop = rect.top;

			float blockWidth = rect.width();
			float blockHeight = rect.height();

			// dstRect is compared against 0 and the block's width and height, so it is in
			// block-local coordinates. The shift pulls an edge that moved inside the block back to
			// the block's edge.
			float translateX = 0;
			float translateY = 0;
			// Example: in a 400-wide block, an image whose right edge is now at 380 gets
			// translateX 20; otherwise, a left edge at 15 gets -15. The vertical checks follow the
			// same pattern.
			if (imgRight <= blockWidth) {
				translateX = -(imgRight - blockWidth);
			} else if (imgLeft > 0) {
				translateX = -imgLeft;
			}

			if (imgBottom <= blockHeight) {
				translateY = -(imgBottom - blockHeight);
			} else if (imgTop >= 0) {
				translateY = -imgTop;
			}

			super.translate(translateX, translateY);

		}

	}

	/**
	 * Half the shorter side: a 300x200 block gives 100.
	 */
	private float computeRadius() {
		return bounds.width() > bounds.height() ? bounds.height() / 2f : bounds
				.width() / 2f;
	}

	@Override
	protected Matrix createMatrix() {
		// The fit target is the block's size placed at the origin, not its on-screen bounds, so
		// the matrix is built in block-local coordinates.
		int bw = bounds.width();
		int bh = bounds.height();

		return ImageFitUtils.cropMatrix(getBitmap(),
				new Rect(0, 0, bw, bh), 0);
	}

	@Override
	public boolean containsPoint(float x, float y) {
		// The float coordinates are truncated to ints and tested against bounds; under
		// Rect.contains the right and bottom edges count as outside.
		return bounds.contains((int) x, (int) y);
	}

	@Override
	protected void drawContent(BlockState state , Canvas canvas, Paint paint) {
		super.drawContent(state,canvas, paint);
		// Drawing into a layer limited to the bounds keeps the SRC_IN compositing of the state
		// routines away from pixels already on the canvas. restoreToCount then blends the layer
		// back.
		int count = canvas.saveLayer(bounds.left, bounds.top, bounds.right,
				bounds.bottom, null, Canvas.MATRIX_SAVE_FLAG
						| Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
						| Canvas.FULL_COLOR_LAYER_SAVE_FLAG
						| Canvas.CLIP_TO_LAYER_SAVE_FLAG);
		drawByState(state,canvas,paint);
		canvas.restoreToCount(count);
	}

	private void drawOutline(Canvas canvas, Paint paint) {
		applyStroke(paint);
		canvas.drawRect(contentRect.left, contentRect.top, contentRect.right,
				contentRect.bottom, paint);
	}

	@Override
	public boolean isEmpty() {
		return getBitmap() == null;
	}

	private void drawByState(BlockState state,Canvas canvas, Paint paint) {
		switch (state) {
		case NORMAL:
			drawNormal(canvas, paint);
			break;
		case EMPTY:
			drawEmpty(canvas, paint);
			break;
		case SWITCH:
			drawSwitch(canvas, paint);
			break;
		case SAVE:
			drawSave(canvas, paint);
			break;
		case HEART:
			drawHeart(canvas,paint);
			break;
		default:
			break;
		}
	}
	
	public void setPhotoBitmap(Bitmap photoBitmap){
		this.photoBitmap = photoBitmap;
	}
	
	public void setHighlightBitmap(Bitmap highlightBitmap){
		this.highlightBitmap = highlightBitmap;
	}

	public void setFrameBitmap(Bitmap frameBitmap){
		this.frameBitmap = frameBitmap;
	}
	
	/**
	 * The photo fills contentRect first. The image is then drawn onto the mask canvas without
	 * clearing it, and the mask is laid over with SRC_IN at the corner of bounds, so the image
	 * appears only where the photo left pixels. paint.reset drops that Xfermode, so the highlight
	 * and the frame, both sized to rect, draw normally on top.
	 */
	private void drawHeart(Canvas canvas,Paint paint){
		paint.setColor(Color.WHITE);
		paint.setStyle(Style.FILL);
		drawPhoto(canvas,paint);
		drawBitmap(maskCanvas,paint);
		paint.setXfermode(new PorterDuffXfermode(Mode.SRC_IN));
		canvas.drawBitmap(maskBitmap, bounds.left, bounds.top, paint);
		paint.reset();
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		drawHighlight(canvas,paint);
		drawFrame(canvas, paint);
	}
	
	/**
	 * A fresh paint leaves the caller's paint unchanged. The black rectangle gives SRC_IN a
	 * destination. The mask is then cleared, redrawn from the image matrix and stretched from
	 * bounds size into contentRect, so a shrunken contentRect shows the whole image scaled down
	 * rather than cropped.
	 */
	private void drawNormal(Canvas canvas, Paint paint) {
		 Paint vPaint = new Paint(Paint.ANTI_ALIAS_FLAG|
		 Paint.FILTER_BITMAP_FLAG);
		 vPaint.setColor(Color.BLACK);
		 vPaint.setStyle(Style.FILL);
		 
		 canvas.drawRect(contentRect, vPaint);
		 maskCanvas.drawColor(Color.TRANSPARENT,Mode.CLEAR);
		 drawBitmap(maskCanvas,vPaint);
		 vPaint.setXfermode(srcInXfermode);
		 canvas.drawBitmap(maskBitmap, null, contentRect,vPaint);
	}

	@Override
	protected void drawBitmap(Canvas canvas, Paint paint) {
		if (bitmap != null) {
			Matrix imgMatrix = getTransform().getMatrix();
			canvas.drawBitmap(bitmap, imgMatrix, paint);
		}
	}
	
	private void drawPhoto(Canvas canvas,Paint paint){
		if(photoBitmap != null && !photoBitmap.isRecycled()){
			canvas.drawBitmap(photoBitmap, null, contentRect, paint);
		}
	}
	
	private void drawFrame(Canvas canvas,Paint paint){
		if(frameBitmap != null && !frameBitmap.isRecycled()){
			canvas.drawBitmap(frameBitmap, null, rect, paint);
		}
	}
	
	private void drawHighlight(Canvas canvas,Paint paint){
		if(highlightBitmap != null && !highlightBitmap.isRecycled()){
			canvas.drawBitmap(highlightBitmap, null, rect, paint);
		}
	}

	private void drawSave(Canvas canvas, Paint paint) {
		if (!isEmpty()) {
			drawNormal(canvas, paint);
		}
	}

	/**
	 * In switch mode a selected block is dimmed, and an unselected one gets a stroked outline
	 * around contentRect.
	 */
	private void drawSwitch(Canvas canvas, Paint paint) {
		if (!isEmpty()) {
			drawNormal(canvas, paint);
		}
		if (isSelected()) {
			drawDimOverlay(canvas, paint);
		} else {
			drawOutline(canvas, paint);
		}
	}

	/**
	 * Alpha 127 darkens the bounds by about half. Alpha is set back to 255 afterwards, but the
	 * black colour and fill style stay on the shared paint.
	 */
	private void drawDimOverlay(Canvas canvas, Paint paint) {
		paint.setColor(Color.BLACK);
		paint.setAlpha(127);
		paint.setStyle(Style.FILL);
		canvas.drawRect(bounds, paint);
		paint.setAlpha(255);
	}

	private void drawEmpty(Canvas canvas, Paint paint) {
		Drawable addImgDrawable = getAddImageDrawable();
		addImgDrawable.setBounds(new Rect((int) contentRect.left,
				(int) contentRect.top, (int) contentRect.right,
				(int) contentRect.bottom));
		addImgDrawable.draw(canvas);
	}

	/**
	 * The transform is rebuilt after a new path, so its matrix matches the new image rather than
	 * the previous one.
	 */
	@Override
	public void setPath(String path) {
		super.setPath(path);
		createTransform();
	}

	@Override
	public void onRotate(float progress) {
		float scaleWidth = bounds.width() * (1 - getScale())
				* (1 - progress) / 2;
		float scaleHeight = bounds.height() * (1 - getScale())
				* (1 - progress) / 2;
		contentRect.set(bounds);
		contentRect.left = contentRect.left + scaleWidth;
		contentRect.right = contentRect.right - scaleWidth;
		contentRect.top = contentRect.top + scaleHeight;
		contentRect.bottom = contentRect.bottom - scaleHeight;
	}

	

	@Override
	public void translate(float x, float y) {
		float l1 = transform.dstRect.left;
		float r1 = rect.left;
		float w = rect.width();
		float h = rect.height();
		float r2 = transform.dstRect.right;
		float r3 = rect.right;
		float b1 = transform.dstRect.bottom;
		float b2 = rect.bottom;
		float t1 = transform.dstRect.top;
		float t2 = rect.top;
		System.out.println("imgLeft" + l1 + "imgRight" + r2 + "imgBottom" + b1
				+ "imgTop" + t1);
		System.out.println("blockLeft" + r1 + "blockRight" + r3 + "blockBottom"
				+ b2 + "blockTop" + t2);
		System.out.println("offsetX " + x + " offsetY" + y);
		if (x >= 0) {
			if ((l1 + x) > 0) {
				x = Math.abs(l1);
			}
		} else {
			if ((r2 + x) < w) {
				x = -(r2 - w);
			}
		}

		if (y >= 0) {
			if ((t1 + y) > 0) {
				y = -t1;
			}
		} else {
			if ((b1 + y) < h) {
				y = -(b1 - h);
			}
		}

		super.translate(x, y);
	}

}
