/*
 * Rectangle template that builds one PhotoJigsawBlock per rectangle, each given the same path or
 * bitmap, and wraps them in an XmlJigsawBlockGroup given the name or an XML parser. The
 * list-of-paths override returns null, so only the three-argument overloads produce a group. Names
 * containing "heart" turn on heart handling: the path overload calls setAllBlockState(HEART) on
 * the group, and the bitmap overload gives each block the heart bitmaps at its own index.
 */
package com.nordetix.mirrorgrid.jigsaw.bean;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.example.rcplatform.library_mirror.R;

import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class MirrorRectInnerJigsawData extends AbsJigsawData
{
	private static final long serialVersionUID = 1L;
	private float[] minScales;
	private int[] rectDatas;
	private Bitmap[] heartBitmaps;
	private Bitmap[] heartShadebitmaps;
	private Bitmap[] heartBorderbitmaps;
	private Bitmap[] heartCenterLineBitmaps;

	public MirrorRectInnerJigsawData(int id, int[] _rectDatas, float[] minscales)
	{
		super(id);
		this.rectDatas = _rectDatas;
		this.minScales = minscales;
	}

	public void setHeartBitmaps(Bitmap[] heartBitmaps)
	{
		this.heartBitmaps = heartBitmaps;
	}

	public void setHeartShadebitmaps(Bitmap[] heartShadebitmaps)
	{
		this.heartShadebitmaps = heartShadebitmaps;
	}

	public void setHeartBorderbitmaps(Bitmap[] heartBorderbitmaps)
	{
		this.heartBorderbitmaps = heartBorderbitmaps;
	}

	public void setHeartCenterLineBitmaps(Bitmap[] heartCenterLineBitmaps)
	{
		this.heartCenterLineBitmaps = heartCenterLineBitmaps;
	}

	@Override
	public Drawable getPreviewDrawable(Context context)
	{
		return context.getResources().getDrawable(R.drawable.com_nordetix_jigsaw_ic_jigsaw_preview);
	}

	@Override
	public JigsawBlockGroup createJigsawTemplate(Context context, List<String> paths)
	{
		return null;
	}

	public JigsawBlockGroup createJigsawTemplate(Context context, String path, String name)
	{
		// rectDatas is read in groups of left, top, right, bottom; integer division drops a
		// trailing partial group, so 10 ints give 2 rects.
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
			blocks[i] = new PhotoJigsawBlock(context, path, rect, i, name);
			// minScales needs at least as many entries as there are rects.
			blocks[i].setScale(minScales[i]);

		}

		JigsawBlockGroup group = new XmlJigsawBlockGroup(context, blocks, name);
		// name must be non-null, and the match is case-sensitive.
		if (name.contains("heart"))
		{
			group.setAllBlockState(AbsJigsawBlock.BlockState.HEART);
		}
		return group;
	}

	public JigsawBlockGroup createJigsawTemplate(Context context, Bitmap bitmap, String name)
	{
		Rect[] rects = new Rect[rectDatas.length / 4];
		for (int i = 0; i < rects.length; i++)
		{
			Rect rect = new Rect(rectDatas[4 * i], rectDatas[4 * i + 1], rectDatas[4 * i + 2],
					rectDatas[4 * i + 3]);
			rects[i] = rect;

		}
		PhotoJigsawBlock[] blocks = new PhotoJigsawBlock[rects.length];
		for (int i = 0; i < rects.length; i++)
		{
			Rect rect = rects[i];
			blocks[i] = new PhotoJigsawBlock(context, bitmap, rect, i,name);
			if(name.contains("heart"))
			{
				// The heart arrays must be set beforehand and hold at least one entry per rect, or
				// this throws.
				blocks[i].setPhotoBitmap(heartBitmaps[i]);
				blocks[i].setHighlightBitmap(heartShadebitmaps[i]);
				blocks[i].setFrameBitmap(heartBorderbitmaps[i]);
			}
			blocks[i].setScale(minScales[i]);

		}

		return new XmlJigsawBlockGroup(context, blocks,name);
	}

	public JigsawBlockGroup createJigsawTemplate(Context context, Bitmap bitmap, XmlPullParser pullParser)
	{
		Rect[] rects = new Rect[rectDatas.length / 4];
		for (int i = 0; i < rects.length; i++)
		{
			Rect rect = new Rect(rectDatas[4 * i], rectDatas[4 * i + 1], rectDatas[4 * i + 2],
					rectDatas[4 * i + 3]);
			rects[i] = rect;

		}
		PhotoJigsawBlock[] blocks = new PhotoJigsawBlock[rects.length];
		for (int i = 0; i < rects.length; i++)
		{
			Rect rect = rects[i];
			// This overload uses the constructor without a name; the group takes its setup from
			// pullParser.
			blocks[i] = new PhotoJigsawBlock(context, bitmap, rect, i);
			blocks[i].setScale(minScales[i]);

		}

		return new XmlJigsawBlockGroup(context, blocks,pullParser);
	}

	@Override
	public int getImageCount()
	{
		// Matches the number of blocks the overloads build.
		return rectDatas.length / 4;
	}

}
