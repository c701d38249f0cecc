/*
 * Shows a square picture, canvasSize pixels on each side, built from a list of layers. Each layer
 * draws into baseBitmap through one Canvas, and onDraw paints displayBitmap, a copy that
 * CanvasHandler makes on message 2. Touches redraw the layers on the UI thread, and blur changes
 * redraw them in a BlurTask thread; both hold the canvas lock while they draw. Messages 0 and 1
 * mark the start and end of a blur for the activity handler.
 */
package com.nordetix.photopiplib.canvas;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.nordetix.photopiplib.AppSizes;
import com.nordetix.photopiplib.layer.Layer;
import com.nordetix.photopiplib.layer.TouchableLayer;
import com.nordetix.photopiplib.prefs.PreferenceHelper;

import java.util.ArrayList;

public class CanvasView extends View {

	Context context;
	/**
	 * displayBitmap is a separate copy, so onDraw never paints a bitmap that a BlurTask is still
	 * drawing into.
	 */
	Bitmap baseBitmap, displayBitmap;
	Canvas canvas;
	private Matrix matrix;
	private Paint paint;
	ArrayList<Layer> layers;
	Handler acHandler = null, uiHandler = new CanvasHandler(this);

	public CanvasView(Context context) {
		super(context);
		init(context);
	}

	public void setAcHandler(Handler acHandler) {
		this.acHandler = acHandler;
	}

	private void init(Context ctx) {
		context = ctx;
		matrix = new Matrix();
		paint = new Paint();
		paint.setAntiAlias(true);
		baseBitmap = Bitmap.createBitmap(AppSizes.canvasSize, AppSizes.canvasSize,
				Bitmap.Config.ARGB_8888);
		canvas = new Canvas(baseBitmap);
		layers = new ArrayList<Layer>();
		PreferenceHelper.saveBoolean(context, "hassave", false);
	}

	/**
	 * Draws each layer over whatever the canvas already holds, without clearing it first; a null
	 * list is ignored and the previous list is kept.
	 */
	public void setData(ArrayList<Layer> layers) {
		if (layers != null) {
			this.layers = layers;
			for (int i = 0; i < layers.size(); i++) {
				Layer l = layers.get(i);
				l.draw(canvas);
			}
			uiHandler.sendEmptyMessage(2);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (displayBitmap != null) {
			canvas.drawBitmap(displayBitmap, matrix, paint);
		}
	}

	/**
	 * Message 0 is queued before the thread starts, so the activity handler receives it ahead of
	 * the 2 and 1 that BlurTask posts when it finishes.
	 */
	public void setBlur(final int blurRadus) {
		if (layers != null) {
			uiHandler.sendEmptyMessage(0);
			new Thread(new BlurTask(this, blurRadus)).start();
		}
	}

	public void release() {
		baseBitmap = null;
		displayBitmap = null;
		if (layers != null) {
			for (int i = 0; i < layers.size(); i++) {
				Layer l = layers.get(i);
				l.release();
			}
		}
		layers.clear();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (layers != null) {
			// Waits for a running BlurTask, which draws into the same canvas.
			synchronized (canvas) {
				// Clears the canvas to transparent first, so a layer moved by this touch leaves no
				// image at its old position.
				canvas.drawColor(Color.BLACK, PorterDuff.Mode.CLEAR);
				for (int i = 0; i < layers.size(); i++) {
					Layer l = layers.get(i);
					if (l instanceof TouchableLayer)
						((TouchableLayer) l).onTouch(event);
					l.draw(canvas);
				}
			}
			PreferenceHelper.saveBoolean(context, "hassave", false);
			uiHandler.sendEmptyMessage(2);
		}
		// Returning true keeps the rest of the gesture's move and up events coming to this view.
		return true;
	}
	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Ignores the parent's measure specs, so the view always matches baseBitmap's size.
		this.setMeasuredDimension(AppSizes.canvasSize, AppSizes.canvasSize);
	}
}
