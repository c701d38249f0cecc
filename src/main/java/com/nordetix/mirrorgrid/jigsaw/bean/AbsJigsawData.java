/*
 * Serializable template description identified by an id; subclasses build the block group for a
 * list of image paths and report their preview and image count.
 */
package com.nordetix.mirrorgrid.jigsaw.bean;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.Serializable;
import java.util.List;

public abstract class AbsJigsawData implements Serializable
{

	private static final long serialVersionUID = 1L;
	private int id;

	public AbsJigsawData(int id)
	{
		super();
		this.id = id;

	}

	public abstract JigsawBlockGroup createJigsawTemplate(Context context, List<String> paths);

	public abstract Drawable getPreviewDrawable(Context context);

	public abstract int getImageCount();

	public int getId()
	{
		return id;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	// 默认带个自由模板

	public final static AbsJigsawData[] getDefaultJigsawDatas()
	{
		// Three defaults: a free template with id -1 and two rectangle layouts whose ints are
		// left, top, right, bottom groups spanning 0 to 1080, one scale per rect. The first has a
		// 360-wide full-height cell plus three stacked 720x360 cells; the second is a 3x3 grid of
		// 360 squares.
		return new AbsJigsawData[]
		{
		new FreeJigsawData(-1),
				new RectInnerJigsawData(0, new int[]
				{ 0, 0, 360, 1080, 360, 0, 1080, 360, 360, 360, 1080, 720, 360, 720, 1080, 1080 }, new float[]
				{
				0.83f, 0.5f, 0.5f, 0.5f
				}),
				new RectInnerJigsawData(1, new int[]
				{ 0, 0, 360, 360, 360, 0, 720, 360, 720, 0, 1080, 360, 0, 360, 360, 720, 360, 360, 720,
						720, 720, 360, 1080, 720, 0, 720, 360, 1080, 360, 720, 720, 1080, 720, 720, 1080,
						1080 }, new float[]
				{ 0.5f, 0.5f, 0.5f, 0.5f, 0.5f, 0.5f, 0.5f, 0.5f, 0.5f }) };
	}
}
