/*
 * Turns a grid layout stored as fractions into a JigsawTemplate of rectangular blocks sized to a
 * fixed output width and height, pairing each cell with an image path and its scale factor.
 */
package com.nordetix.nocrop.jigsaw.bean;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.List;

public class RectInnerJigsawData extends AbsJigsawData {
	private static final long serialVersionUID = 1L;
	private int  resultWidth, resultHeight;
	private float[] rectDatasPercent,minScales;
	private int mPreviewDrawableId;
	public RectInnerJigsawData(int id,float[] rectDatasPercent,float[] innerScale,int previewDrawableId,int resultWidth,int resultHeight) {
		super(id);
		this.rectDatasPercent = rectDatasPercent;
		this.minScales = innerScale;
		this.mPreviewDrawableId = previewDrawableId;
		this.resultWidth = resultWidth;
		this.resultHeight = resultHeight;
	}

	@Override
	public Drawable getPreviewDrawable(Context context) {
		return context.getResources().getDrawable(mPreviewDrawableId);
	}

	@Override
	public JigsawTemplate createJigsawTemplate(Context context, List<String> pathList) {
		
		// Each group of four fractions becomes one pixel Rect; for example, with a 1000-wide
		// output, 0.3333 gives round(333.3) = 333.
		Rect[] rectDatas = new Rect[rectDatasPercent.length / 4];
		for (int i = 0; i < rectDatas.length; i++) {
			rectDatas[i] = new Rect(Math.round(rectDatasPercent[i*4] * resultWidth), Math.round(rectDatasPercent[i*4+1] * resultHeight),
					                Math.round(rectDatasPercent[i*4+2] * resultWidth),Math.round(rectDatasPercent[i*4+3] * resultHeight));
		}
		
		AbsJigsawBlock[] jigsawBlocks = new AbsJigsawBlock[rectDatas.length];
		for (int i = 0; i < rectDatas.length; i++) {
			Rect rect = rectDatas[i];
			String path = null;
			// Paths fill cells in order; cells beyond the list get a null path, and paths beyond
			// the cell count are ignored.
			if(i < pathList.size()){
				path = pathList.get(i);
			}
			jigsawBlocks[i] = new RectJigsawBlock(context, path, rect,resultWidth,resultHeight);
			// minScales must hold an entry for every cell, or this index throws.
			jigsawBlocks[i].setScaleFactor(minScales[i]);
		}
		
		return new JigsawTemplate(jigsawBlocks);
	}

	@Override
	public int getImageCount() {
		return rectDatasPercent.length / 4;
	}

}
