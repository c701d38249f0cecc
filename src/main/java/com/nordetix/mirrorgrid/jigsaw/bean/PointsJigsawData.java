/*
 * Polygon template: each entry of pointList is the vertex list of one PolygonJigsawBlock. The
 * list-of-paths overload pairs paths with polygons by index in a plain JigsawBlockGroup. The
 * bitmap overloads share one bitmap through getBlocks and wrap the result in an
 * XmlJigsawBlockGroup. The flags from setIsNeedFixedPic, setNeedRound and setHasBoarder are read
 * only in getBlocks, so set them before it runs.
 */
package com.nordetix.mirrorgrid.jigsaw.bean;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.example.rcplatform.library_mirror.R;

import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class PointsJigsawData extends AbsJigsawData
{

	private List<List<Point>> pointList;
	private Bitmap[] shadeBitmaps;
	private Bitmap[] shadeInBlockBitmaps;
	private float[] minScales;
	private boolean isNeedFixedPic = false;
	private int fixedPosition = -1;
	private Bitmap fixedBitmap;
	private boolean needRound = false;
	private boolean isHasBoarder = false;

	public void setIsNeedFixedPic(boolean isNeedFixedPic, int fixedPosition, Bitmap fixedBitmap)
	{
		this.isNeedFixedPic = isNeedFixedPic;
		this.fixedPosition = fixedPosition;
		this.fixedBitmap = fixedBitmap;
	}

	private static final long serialVersionUID = 1L;

	public void setNeedRound(boolean needRound)
	{
		this.needRound = needRound;
	}

	public PointsJigsawData(int id, List<List<Point>> pointList, float[] minscales)
	{
		super(id);
		this.pointList = pointList;
		this.minScales = minscales;
		// Starts as nulls sized to the polygons, so getBlocks works without setShadeBitmaps; a
		// replacement array must be at least that long.
		this.shadeBitmaps = new Bitmap[pointList.size()];
	}

	@Override
	public Drawable getPreviewDrawable(Context context)
	{
		return context.getResources().getDrawable(R.drawable.com_nordetix_jigsaw_ic_jigsaw_preview);
	}

	public void setShadeBitmaps(Bitmap[] shadeBitmaps)
	{
		this.shadeBitmaps = shadeBitmaps;
	}

	public void setShadeInBlockBitmaps(Bitmap[] shadeInBlockBitmaps)
	{
		this.shadeInBlockBitmaps = shadeInBlockBitmaps;
	}

	@Override
	public JigsawBlockGroup createJigsawTemplate(Context context, List<String> paths)
	{
		Log.e("....", "....createJigsawTemplate");
		AbsJigsawBlock[] blocks = new AbsJigsawBlock[pointList.size()];
		for (int i = 0; i < pointList.size(); i++)
		{
			String path = null;
			// Missing paths stay null and extra paths are ignored; minScales needs one entry per
			// polygon.
			if (i < paths.size())
			{
				path = paths.get(i);
			}
			blocks[i] = new PolygonJigsawBlock(context, pointList.get(i), path);
			blocks[i].setScale(minScales[i]);
		}
		return new JigsawBlockGroup(blocks);
	}

	public JigsawBlockGroup createJigsawTemplate(Context context, Bitmap bitmap, String name)
	{
		PolygonJigsawBlock[] blocks = getBlocks(context, bitmap);
		return new XmlJigsawBlockGroup(context, blocks,name);
	}

	public JigsawBlockGroup createJigsawTemplate(Context context, Bitmap bitmap, XmlPullParser pullParser)
	{
		PolygonJigsawBlock[] blocks = getBlocks(context, bitmap);
		return new XmlJigsawBlockGroup(context, blocks, pullParser);
	}

	@Override
	public int getImageCount()
	{
		return pointList.size();
	}

	public PolygonJigsawBlock[] getBlocks(Context context, Bitmap bitmap)
	{
		PolygonJigsawBlock[] blocks = new PolygonJigsawBlock[pointList.size()];

		for (int i = 0; i < pointList.size(); i++)
		{
			blocks[i] = new PolygonJigsawBlock(context, pointList.get(i), bitmap, i);
			blocks[i].setBadgeBitmap(shadeBitmaps[i]);
			blocks[i].setScale(minScales[i]);
			// Only the block at fixedPosition gets fixedBitmap; the default -1 matches none.
			if (isNeedFixedPic && i == fixedPosition)
			{
				blocks[i].setPicture(fixedBitmap, fixedPosition);
			}
			// Blocks are locked exactly when the template has a border.
			blocks[i].setLocked(isHasBoarder);
			blocks[i].setRoundedCorners(needRound);

		}
		return blocks;
	}

	public void setHasBoarder(boolean isHasBoarder)
	{
		this.isHasBoarder = isHasBoarder;
	}

}
