/*
 * Rectangle template that turns rectDatas into RectJigsawBlocks, one per group of left, top,
 * right, bottom ints, each given the path at its index, and wraps them in a plain
 * JigsawBlockGroup.
 */
package com.nordetix.mirrorgrid.jigsaw.bean;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.example.rcplatform.library_mirror.R;

import java.util.List;

public class RectInnerJigsawData extends AbsJigsawData
{
	private static final long serialVersionUID = 1L;
	private float[] minScales;
	private int[] rectDatas;

	public RectInnerJigsawData(int id, int[] _rectDatas, float[] minscales)
	{
		super(id);
		this.rectDatas = _rectDatas;
		this.minScales = minscales;
	}

	@Override
	public Drawable getPreviewDrawable(Context context)
	{
		return context.getResources().getDrawable(R.drawable.com_nordetix_jigsaw_ic_jigsaw_preview);
	}

	@Override
	public JigsawBlockGroup createJigsawTemplate(Context context, List<String> paths)
	{
		Rect[] rects = new Rect[rectDatas.length / 4];
		for (int i = 0; i < rects.length; i++)
		{
			Rect rect = new Rect(rectDatas[4 * i], rectDatas[4 * i + 1], rectDatas[4 * i + 2],
					rectDatas[4 * i + 3]);
			rects[i] = rect;
		}
		AbsJigsawBlock[] blocks = new AbsJigsawBlock[rects.length];
		for (int i = 0; i < rects.length; i++)
		{
			Rect rect = rects[i];
			String path = null;
			// With fewer paths than rects the rest get null paths, extra paths are ignored, and
			// minScales needs one entry per rect. Example: 16 ints and 3 paths give 4 blocks, the
			// last without a path.
			if (i < paths.size())
			{
				path = paths.get(i);
			}
			blocks[i] = new RectJigsawBlock(context, path, rect);
			blocks[i].setScale(minScales[i]);
		}
		return new JigsawBlockGroup(blocks);
	}

	@Override
	public int getImageCount()
	{
		return rectDatas.length / 4;
	}

}
