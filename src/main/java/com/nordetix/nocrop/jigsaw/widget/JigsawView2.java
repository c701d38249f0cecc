/*
 * A view that stacks several FreeImage pieces and lets touch gestures move, pinch-zoom and rotate
 * whichever one was pressed. The order of freeImages is the z-order: onDraw paints first to last,
 * so the last entry sits on top, onDown moves a hit piece to the end, and every "selected"
 * accessor reads that last entry. Images arrive singly through addImage or in bulk through
 * ImageLoadThread, which fills the shared list off the main thread while loading suppresses
 * drawing. Border width, border colour and corner rounding are view-wide values pushed into each
 * piece.
 */
package com.nordetix.nocrop.jigsaw.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ScaleGestureDetector.OnScaleGestureListener;
import android.view.View;

import com.nordetix.nocrop.exception.UnSupportImageException;
import com.nordetix.nocrop.gesture.GestureDetector2;
import com.nordetix.nocrop.gesture.OnGestureListener;
import com.nordetix.nocrop.gesture.RotateDetector;
import com.nordetix.nocrop.gesture.RotateListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class JigsawView2 extends View implements OnScaleGestureListener, OnGestureListener, RotateListener {

	private GestureDetector2 moveDetector;
	private ScaleGestureDetector scaleDetector;
	private RotateDetector rotateDetector;

	/**
	 * Shared with ImageLoadThread, which appends from its own thread; init wraps it in a
	 * synchronized list.
	 */
	List<FreeImage> freeImages;
	private Paint paint;

	/**
	 * Piece under the current finger, set by onDown and cleared by onUp; the handlers that move,
	 * scale, rotate or report a tap do nothing while it is null.
	 */
	private FreeImage touchedImage;
	Handler handler;
	/**
	 * True from addImages until LoadCompleteRunnable runs; onDraw skips all drawing while it is
	 * set.
	 */
	boolean loading;
	private int boarderWidth;

	private int boarderColor = Color.WHITE;

	private float imageRoundPercent;
	private OnFreeImageClickListener freeImageClickListener;

	public JigsawView2(Context context) {
		super(context);
		moveDetector = new GestureDetector2(getContext(), this);
		scaleDetector = new ScaleGestureDetector(getContext(), this);
		rotateDetector = new RotateDetector(getContext(), this);
		freeImages = new ArrayList<FreeImage>();
		loading = false;
		handler = new Handler();
		init();
	}

	public float getImageRoundPercent() {
		return imageRoundPercent;
	}

	/**
	 * Changes reach only the pieces already in the list, and a redraw is requested only if there
	 * are any; addImage copies the current values into each later piece. The two border setters
	 * follow the same rule.
	 */
	public void setImageRoundPercent(float imageRoundPercent) {
		if (this.imageRoundPercent != imageRoundPercent) {
			this.imageRoundPercent = imageRoundPercent;
			if (freeImages.size() > 0) {
				for (FreeImage freeImage : freeImages) {
					freeImage.setRoundPercent(this.imageRoundPercent);
				}
				invalidate();
			}
		}
	}

	public int getBoarderWidth() {
		return boarderWidth;
	}

	public void setBoarderWidth(int boarderWidth) {
		if (this.boarderWidth != boarderWidth) {
			this.boarderWidth = boarderWidth;
			if (freeImages.size() > 0) {
				for (FreeImage freeImage : freeImages) {
					freeImage.setBorderWidth(this.boarderWidth);
				}
				invalidate();
			}
		}
	}

	public void setBoarderColor(int boarderColor) {
		if (this.boarderColor != boarderColor) {
			this.boarderColor = boarderColor;
			if (freeImages.size() > 0) {
				for (FreeImage freeImage : freeImages) {
					freeImage.setBorderColor(this.boarderColor);
				}
				invalidate();
			}
		}
	}

	public int getBoarderColor() {
		return boarderColor;
	}

	private void init() {
		// Software rendering for the saveLayer and PorterDuff compositing that each FreeImage does
		// in draw.
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		// Must run after the constructor creates the ArrayList; the field is then swapped for the
		// synchronized view, which all later code uses.
		freeImages = Collections.synchronizedList(freeImages);
		moveDetector.setIsLongpressEnabled(false);
		paint = new Paint();
		paint.setFilterBitmap(true);
		paint.setAntiAlias(true);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (!loading)
			for (FreeImage freeImage : freeImages) {
				freeImage.draw(canvas, paint);
			}
	}

	public void addImage(ImageItem item, int targetWidth, int targetHeight) throws UnSupportImageException {
		FreeImage freeImage = new FreeImage(this, item.getPath(), item.getInfo(), targetWidth, targetHeight);
		freeImage.setBorderWidth(this.boarderWidth);
		freeImage.setRoundPercent(imageRoundPercent);
		freeImage.setBorderColor(boarderColor);
		freeImages.add(freeImage);
		invalidate();
	}

	/**
	 * An empty list does nothing, not even onLoadStart; otherwise onLoadStart runs on the calling
	 * thread before the loader starts.
	 */
	public void addImages(List<ImageItem> items, int targetWidth, int targetHeight, LoadCallback callback) {
		if (items.size() > 0) {
			Thread thread = new ImageLoadThread(this, items, targetWidth, targetHeight, callback);
			callback.onLoadStart();
			loading = true;
			thread.start();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		// The non-short-circuit | feeds every event to all three detectors, so moving, rotating
		// and scaling can run from the same stream; returning true keeps the gesture coming.
		if (moveDetector.onTouchEvent(e) | rotateDetector.onTouchEvent(e) | scaleDetector.onTouchEvent(e)) {
			postInvalidate();
		}
		return true;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		// Searches from the end of the list, the topmost piece, and moves the first hit to the end
		// so that it draws on top and becomes selected. Returns false when nothing is hit or a
		// piece is already held.
		if (touchedImage == null) {
			int pointX = (int) e.getX();
			int pointY = (int) e.getY();
			for (int i = freeImages.size() - 1; i >= 0; i--) {
				FreeImage freeImage = freeImages.get(i);
				if (freeImage.containsPoint(pointX, pointY)) {
					freeImages.remove(freeImage);
					freeImages.add(freeImage);
					touchedImage = freeImage;
					return true;
				}
			}
			return false;
		}
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		if (touchedImage != null)
			if (freeImageClickListener != null)
				freeImageClickListener.onFreeImageClick(touchedImage.getPath(), touchedImage.getBitmap(), e.getRawX(), e.getRawY());
		return true;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		if (touchedImage != null) {
			// Passes the negated scroll distances to the held piece; nothing moves when onDown hit
			// no piece.
			touchedImage.translate(-distanceX, -distanceY);
		}
		return true;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		return false;
	}

	@Override
	public boolean onUp(MotionEvent e) {
		touchedImage = null;
		return true;
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		if (touchedImage != null) {
			Log.e("SCALE", detector.getScaleFactor() + ".......");
			touchedImage.scale(detector.getScaleFactor());
		}
		return true;
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		// Scaling starts only when onDown found a piece, so a pinch on empty space is ignored.
		return touchedImage != null;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {
	}

	@Override
	public boolean onRotate(RotateDetector detector) {
		Log.e("ROTATE", -detector.getAngle() + "...");
		if (touchedImage != null) {
			touchedImage.rotate(-detector.getAngle());
		}
		return true;
	}

	@Override
	public boolean onRotateBegin(RotateDetector detector) {
		// Unlike scaling, rotation always begins, but it changes a piece only while one is held.
		return true;
	}

	@Override
	public void onRotateEnd(RotateDetector detector) {
	}

	/**
	 * Acts on the last list entry, the selected piece; with keepFilter true its filter bitmap is
	 * left unchanged.
	 */
	public void replaceBitmap(Bitmap newBitmap, boolean keepFilter) {
		if (freeImages.size() > 0) {
			FreeImage freeImage = freeImages.get(freeImages.size() - 1);
			freeImage.setBitmap(newBitmap);
			if (!keepFilter)
				freeImage.setFilterBitmap(newBitmap);
			invalidate();
		}
	}

	public Bitmap getSelectedImageBitmap() {
		// "Selected" means last in the list, the piece most recently touched or added; an empty
		// list gives null.
		return freeImages.size() > 0 ? getSelectedFreeImage().getBitmap() : null;
	}

	public Bitmap getSelectedFilterBitmap() {
		return freeImages.size() > 0 ? getSelectedFreeImage().getFilterBitmap() : null;
	}

	public FreeImage getSelectedFreeImage() {
		return freeImages.size() > 0 ? freeImages.get(freeImages.size() - 1) : null;
	}

	public String getSelectedImagePath() {
		return freeImages.size() > 0 ? freeImages.get(freeImages.size() - 1).getPath() : null;
	}

	public void setOnFreeImageClickListener(OnFreeImageClickListener listener) {
		freeImageClickListener = listener;
	}

	public void removeFreeImage(FreeImage image) {
		if (freeImages.size() > 0 && image != null) {
			freeImages.remove(image);
			invalidate();
		}
	}

	public void replaceSelectedImage(String pathName, int targetWidth, int targetHeight) throws UnSupportImageException {
		if (freeImages.size() > 0) {
			// On failure, reload has already removed the piece from the list, and the exception
			// skips invalidate.
			getSelectedFreeImage().reload(pathName, targetWidth, targetHeight);
			invalidate();
		}
	}

	public int getFreeImageCount() {
		return freeImages.size();
	}

	public FreeImage getFreeImage(int index) {
		return freeImages.get(index);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Uses the sizes from the specs as given, whatever the measure mode.
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension(width, height);
	}

}
