/*
 * Deprecated FrameLayout form of the manager's WatermarkWrapper interface that draws editing
 * decorations. After inflation it finds its rotate and delete handles. onLayout stores the
 * rectangle between their centers in lineBound. onDraw strokes that rectangle dashed and white
 * while decorations are visible, plus a red center dot on every draw. isEditable reports the
 * visibility flag, touches are logged and consumed, and getWatermarkView and getEditView return
 * null.
 */
package com.nordetix.nocrop.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.nordetix.nocrop.manager.WatermarkWrapperGenerator;

@Deprecated
public class WatermarkWrapper extends FrameLayout implements com.nordetix.nocrop.manager.WatermarkWrapper {

	private View deleteView, rotateView;
	private Rect lineBound = new Rect();
	public static final Paint.Style strokeStyle = Paint.Style.STROKE;
	/**
	 * Dashes of 10 px on and 7 px off, starting 1 px into the pattern.
	 */
	public static final PathEffect dashEffect = new DashPathEffect(new float[] { 10, 7,
			10, 7 }, 1);
	private Paint paint;
	private boolean decorVisible = false;
	private WatermarkWrapperGenerator.Category categoryId;
	private int watermarkId;

	public WatermarkWrapper(Context context, AttributeSet attrs) {
		super(context, attrs);
		// ViewGroups skip onDraw by default; without this the frame and dot are never drawn.
		setWillNotDraw(false);
		initPaint();
	}

	private void logStep(String string) {
	}

	private void initPaint() {
		paint = new Paint();
		paint.setStyle(strokeStyle);
		paint.setStrokeWidth(2);
		paint.setColor(Color.WHITE);
		paint.setPathEffect(dashEffect);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// onLayout dereferences both handles, so the layout must contain both ids, or the setters
		// must supply the views before the first layout.
		rotateView = findViewById(WatermarkWrapperGenerator.getRotateLabelRes());
		deleteView = findViewById(WatermarkWrapperGenerator.getDeleteLabelRes());
	}
	
	/**
	 * Adds the primary pointer's raw-minus-local offset to the given pointer's local X. For
	 * example, rawX 300, getX 100 and getX(1) 150 give 350. A negative index yields
	 * Float.MIN_VALUE, the smallest positive float.
	 */
	private static float pointerRawX(MotionEvent event, int pointerIndex) {
	    if (pointerIndex < 0) {
	      return Float.MIN_VALUE;
	    }
	    if (pointerIndex == 0) {
		  return event.getRawX();
		}
	    return event.getRawX() - event.getX() + event.getX(pointerIndex);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		super.onTouchEvent(event);
		float myRawX = pointerRawX(event, 0);
		float rawX = event.getRawX();
		float x2 = event.getX();
		Log.i("onTouchEvent", String.format("myRawX %s rawX %s x %s width %s", myRawX, rawX, x2, getWidth()));
		return true;
	}


	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		logStep("onMeasure");
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		logStep("onLayout");
		int deleteLeft = deleteView.getLeft();
		int deleteTop = deleteView.getTop();
		int rotateLeft = rotateView.getLeft();
		int rotateTop = rotateView.getTop();
		// e.g. 40x40 handles at (0,0) and (160,120) give lineBound (20,20,180,140).
		lineBound.set(deleteLeft + deleteView.getWidth() / 2,
				deleteTop + deleteView.getHeight() / 2, rotateLeft
						+ rotateView.getWidth() / 2, rotateTop
						+ rotateView.getHeight() / 2);
	}

	@Override
	public void setDecorViewVisible(boolean decorVisible) {
		this.decorVisible = decorVisible;
		if (decorVisible) {
			rotateView.setVisibility(VISIBLE);
			deleteView.setVisibility(VISIBLE);
		} else {
			// INVISIBLE keeps the handles' layout space, so lineBound is unchanged while hidden.
			rotateView.setVisibility(INVISIBLE);
			deleteView.setVisibility(INVISIBLE);
		}
		invalidate();
	}

	@Override
	public boolean isEditable() {
		return decorVisible;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		logStep("onDraw");
		if (decorVisible) {
			canvas.drawRect(lineBound, paint);
		}
		// The shared paint turns red fill for the dot and goes back to stroke, ready for the next
		// frame's frame stroke.
		int color = paint.getColor();
		paint.setColor(Color.RED);
		paint.setStyle(Paint.Style.FILL);
		canvas.drawCircle(getWidth() / 2, getHeight() / 2, 10, paint );
		paint.setColor(color);
		paint.setStyle(Paint.Style.STROKE);
	}

	@Override
	public View getWrapperView() {
		return this;
	}

	@Override
	public View getRotateView() {
		return rotateView;
	}

	@Override
	public View getDeleteView() {
		return deleteView;
	}

	public void setRotateView(View rotateView) {
		this.rotateView = rotateView;
	}

	public void setDeleteVie(View deleteVie) {
		this.deleteView = deleteVie;
	}

	public View getWatermarkView() {
		return null;
	}

	@Override
	public Rect getLineBound() {
		if (lineBound == null) {
			lineBound = new Rect(0, 0, getWidth(), getHeight());
		}
		return lineBound;
	}

	@Override
	public WatermarkWrapperGenerator.Category getCategoryId() {
		return categoryId;
	}
	
	
	@Override
	public int getWatermarkId() {
		return watermarkId;
	}
	
	public void setWatermarkId(int watermarkId) {
		this.watermarkId = watermarkId;
	}

	public void setCategoryId(WatermarkWrapperGenerator.Category categoryId) {
		this.categoryId = categoryId;
	}

	@Override
	public View getEditView() {
		return  null;
	}
}
