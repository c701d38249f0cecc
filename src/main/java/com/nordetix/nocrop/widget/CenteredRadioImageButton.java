package com.nordetix.nocrop.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.nordetix.nocrop.R;

/**
 *         Compound Button with image in the center
 * 
 */
public class CenteredRadioImageButton extends RadioButton {

	Drawable icon;
	private Context context;
	private Bitmap badgeBitmap;
	private Matrix matrix;
	private Paint paint;
	private boolean showBadge = false;

	public CenteredRadioImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		matrix = new Matrix();
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// The badge bitmap is decoded once per instance and drawn unscaled.
		badgeBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.editor_pro_tip);
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.CenterCompoundButton);
		// index 0: icon drawable, index 1: badge flag
		if (typedArray.hasValue(0)) {
			icon = typedArray
					.getDrawable(0);
		}
		if (typedArray.hasValue(1)) {
			showBadge = typedArray
					.getBoolean(1,
							false);
		}
		// A transparent button drawable hides the radio circle, leaving only the centered icon.
		setButtonDrawable(android.R.color.transparent);
		typedArray.recycle();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Call the super method for transparent drawing
		super.onDraw(canvas);
		// If there is a drawable to draw...
		if (icon != null) {
			// Set drawable state
			icon.setState(getDrawableState());
			// Retrieve instrinsic dimensions
			int iheight = icon.getIntrinsicHeight();
			int iwidth = icon.getIntrinsicWidth();
			// Retrieve view dimensions
			int vwidth = getWidth();
			int vheight = getHeight();
			// Compute image scale
			float scale = 1.0f;
			// Scale only ever shrinks. E.g. a 200x100 icon in a 100x100 view -> scale 0.5, drawn
			// 100x50 at x=0, y=25.
			if (iwidth > vwidth || iheight > vheight) {
				float widthScale = (float) vwidth / iwidth;
				float heightScale = (float) vheight / iheight;
				scale = Math.min(widthScale, heightScale);
			}
			// Compute offsets that center the icon (rounded to the nearest pixel)
			int x = (int) (0.5f + (vwidth - iwidth * scale) * 0.5f);
			int y = (int) (0.5f + (vheight - iheight * scale) * 0.5f);
			// Set view bounds
			icon.setBounds(x, y, (int) (x + iwidth * scale),
					(int) (y + iheight * scale));
			// Draw the icon
			icon.draw(canvas);
			if (showBadge) {
				// The badge's left edge sits at the icon's horizontal center, its top level with
				// the icon's top.
				canvas.drawBitmap(badgeBitmap, x + iwidth * scale / 2, y, paint);
			}
		}
	}

	public void setShowBadge(boolean showBadge) {
		this.showBadge = showBadge;
		invalidate();
	}
}
