/*
 * Base class for one cell of a collage: it holds the cell's rectangle, its image as a file path or
 * bitmap, and settings such as stroke, lock, selection, scale and state. Subclasses supply the
 * placement matrix, hit testing, rotation and drawing. createTransform wraps createMatrix in an
 * ImageTransform that translate, scale and drawBitmap then use. draw is final and passes the
 * resolved getState() to drawContent, which does nothing here.
 */
package com.nordetix.mirrorgrid.jigsaw.bean;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.example.rcplatform.library_mirror.R;
import com.nordetix.mirrorgrid.imagetransform.ImageTransform;
import com.nordetix.moreapp.util.RCImageUtils;

public abstract class AbsJigsawBlock
{
	public enum BlockState
	{
		EMPTY, SWITCH, NORMAL, SAVE, HEART;
	}

	private boolean selected = false;

	private boolean locked = false;

	private int strokeWidth = 10;

	private int strokeColor = Color.BLACK;

	/**
	 * Target size for decoding in loadBitmap; call setSize before setPath for a new size to take
	 * effect.
	 */
	protected int width = 1080;
	protected int height = 1080;
	private String path;

	protected Bitmap bitmap;
	protected Context context;

	public Rect rect;
	protected ImageTransform transform;
	protected int index;

	/**
	 * Only stored here; the template data classes set it from their minScales entries.
	 */
	private float scale = 0.5f;

	public AbsJigsawBlock(Context context, String path)
	{
		this.path = path;
		this.context = context;
	}

	public AbsJigsawBlock(Context context, String path, int index, Rect rect)
	{
		this.path = path;
		this.context = context;
		this.index = index;
		this.rect = rect;
	}

	public AbsJigsawBlock(Context context, Bitmap bitmap, int index, Rect rect)
	{
		this.context = context;
		this.bitmap = bitmap;
		this.index = index;
		this.rect = rect;

	}

	protected abstract Matrix createMatrix();

	public ImageTransform getTransform()
	{
		return transform;
	}

	protected void loadBitmap()
	{
		if (!TextUtils.isEmpty(path))
		{
			// Decodes a sampled bitmap toward width and height, passing the angle RCImageUtils
			// reads for the file.
			bitmap = RCImageUtils.decodeSampledBitmapFromFile(path, width, height,
					RCImageUtils.getImageAngle(path));
		}
	}

	public void setSize(int _width, int _height)
	{
		width = _width;
		height = _height;
	}

	public Bitmap getBitmap()
	{
		return bitmap;
	}

	public boolean isEmpty()
	{
		// Needs both a non-empty path and a bitmap, so a block built from a Bitmap alone has a
		// null path and counts as empty here. translate, scale and createTransform then do
		// nothing.
		return TextUtils.isEmpty(getPath()) || getBitmap() == null;
	}

	protected void createTransform()
	{
		if (!isEmpty())
		{
			Matrix matrix = createMatrix();
			int w = width;
			int h = height;
			if (getBitmap() != null)
			{
				w = getBitmap().getWidth();
				h = getBitmap().getHeight();
			}

			transform = new ImageTransform(matrix, w, h, rect);
		}
	}

	public abstract boolean containsPoint(float x, float y);

	public Matrix getMatrix()
	{
		// Builds a fresh matrix on each call, so moves and scales applied through transform are
		// not included; drawBitmap uses transform's matrix instead.
		return createMatrix();
	}

	public boolean isLocked()
	{
		return locked;
	}

	public void setLocked(boolean locked)
	{
		this.locked = locked;
	}

	public int getStrokeWidth()
	{
		return strokeWidth;
	}

	public void setStrokeWidth(int strokeWidth)
	{
		this.strokeWidth = strokeWidth;
	}

	public int getStrokeColor()
	{
		return strokeColor;
	}

	public void setStrokeColor(int strokeColor)
	{
		this.strokeColor = strokeColor;
	}

	public String getPath()
	{
		return path;
	}

	public void translate(float dx, float dy)
	{
		if (!isEmpty())
		{
			transform.translate(dx, dy);
		}
	}

	public void scale(float factor)
	{
		if (!isEmpty())
		{
			transform.scale(factor, factor);
		}
	}

	protected void drawContent(AbsJigsawBlock.BlockState state, Canvas canvas, Paint paint)
	{

	}

	@SuppressLint("WrongCall")
	public final void draw(Canvas canvas, Paint paint)
	{
		drawContent(getState(), canvas, paint);
	}

	protected void drawBitmap(Canvas canvas, Paint paint)
	{
		if (bitmap != null)
		{
			System.out.println("drawmBitmap start");
			Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
			// createTransform must have run before a non-null bitmap is drawn.
			canvas.drawBitmap(bitmap, transform.getMatrix(), mPaint);
			System.out.println("drawmBitmap end");
		}
	}

	public abstract void onRotate(float degree);

	protected void applyStroke(Paint paint)
	{
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(getStrokeWidth());
		paint.setColor(getStrokeColor());
	}

	public void setPath(String path)
	{
		this.path = path;
		if (TextUtils.isEmpty(path))
		{
			bitmap = null;
		} else
		{
			loadBitmap();
		}

	}

	public float getScale()
	{
		return scale;
	}

	public void setScale(float scale)
	{
		this.scale = scale;
	}

	// 添加图片Drawable
	private static Drawable addImageDrawable;

	protected Drawable getAddImageDrawable()
	{
		// The drawable is static, so all blocks share it, and it is loaded once from the first
		// caller's resources.
		if (addImageDrawable == null)
		{
			addImageDrawable = context.getResources().getDrawable(
					R.drawable.com_nordetix_jigsaw_ic_template_jigsaw_add_image);
		}
		return addImageDrawable;
	}

	public void setBitmap(Bitmap bitmap)
	{
		this.bitmap = null;
		// Keeps a mutable copy in the bitmap's own config; the argument must not be null.
		this.bitmap = bitmap.copy(bitmap.getConfig(), true);

	}

	private BlockState state;

	public void setState(BlockState state)
	{
		this.state = state;
	}

	public BlockState getState()
	{
		BlockState state = this.state;
		// Empty blocks map null or NORMAL to EMPTY but keep other states such as HEART; non-empty
		// blocks map only null to NORMAL. Example: an empty block set to SWITCH reports SWITCH,
		// and one set to NORMAL reports EMPTY.
		if (isEmpty())
		{
			if (state == null || state == BlockState.NORMAL)
			{
				state = BlockState.EMPTY;
			}
		} else
		{
			if (state == null)
			{
				state = BlockState.NORMAL;
			}
		}
		return state;
	}

	public boolean isSelected()
	{
		return selected;
	}

	public void setSelected(boolean selected)
	{
		this.selected = selected;
	}

}
