package com.nordetix.nocrop.jigsaw.bean;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.Serializable;
import java.util.List;

/**
 * Base of a collage layout, identified by an int id. It is Serializable, so every field a subclass
 * adds must be serializable too.
 */
public abstract class AbsJigsawData implements Serializable{

	/**
	 * Kept fixed so instances written earlier still deserialize. Changing it makes reading them
	 * fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	private int id;
	public AbsJigsawData(int id){
		this.id = id;
	}
	
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
	
	/**
	 * Builds the layout's blocks and gives pathList.get(i) to block i. Implementations may return
	 * null, so callers must check the result.
	 */
	public abstract JigsawTemplate createJigsawTemplate(final Context context,final List<String> pathList);
	
	/**
	 * Number of images the layout holds.
	 */
	public abstract int getImageCount();
	
	public abstract Drawable getPreviewDrawable(Context context);
	
	/**
	 * Returns a new array on every call. resultWidth and resultHeight are the output size in
	 * pixels that every rect layout scales its fractions by. The free layout comes first with id
	 * -1, and the nine-cell layout comes last with id Integer.MAX_VALUE.
	 */
	public static final AbsJigsawData[] getDefaultJigsawDatas(int resultWidth,int resultHeight){
		// Each rect layout first lists its cells as left, top, right, bottom fractions of the
		// output, four floats per cell. Next comes one scale factor per cell in the same order,
		// then its preview drawable id. The two arrays must stay in step: fewer scales than cells
		// throws when the template is built. Neighbouring cells use the same fraction for a shared
		// edge, so both round to the same pixel. For example, 0.3333 × 1080 = 359.96, which rounds
		// to 360 on both sides. The group after the 6-cell comment also holds the 7- and 8-cell
		// layouts (ids 34 to 37).
		return new AbsJigsawData[]{
		new FreeJigsawData(-1),
		//2格
		new RectInnerJigsawData(1, new float[]{
				0,0,1,0.5f,
				0,0.5f,1,1
				},
				new float[]{0.5f,0.5f},
				2130838132, resultWidth, resultHeight),
				
		new RectInnerJigsawData(2, new float[]{
				0,0,0.5f,1,
				0.5f,0,1,1
				},
				new float[]{0.5f,0.5f},
				2130838143, resultWidth, resultHeight),
				
		new RectInnerJigsawData(3, new float[]{
				0,0,0.5f,0.6667f,
				0.5f,0.3333f,1,1
				},
				new float[]{0.5f,0.5f},
				2130838154, resultWidth, resultHeight),
				
	   new RectInnerJigsawData(4, new float[]{
				0,0,0.6667f,0.5f,
				0.3333f,0.5f,1,1
				},
				new float[]{0.5f,0.5f},
				2130838164, resultWidth, resultHeight),
		//3格		
	   new RectInnerJigsawData(5, new float[]{
				0,0,0.5f,1,
				0.5f,0,1,0.5f,
				0.5f,0.5f,1,1
				},
				new float[]{0.75f,0.5f,0.5f},
				2130838165, resultWidth, resultHeight),
				
		new RectInnerJigsawData(6, new float[]{
				0,0,0.5f,0.5f,
				0.5f,0,1,1,
				0,0.5f,0.5f,1
				},
				new float[]{0.5f,0.75f,0.5f},
				2130838166, resultWidth, resultHeight),
				
		new RectInnerJigsawData(7, new float[]{
				0,0,1,0.5f,
				0.5f,0.5f,1,1,
				0,0.5f,0.5f,1
				},
				new float[]{0.75f,0.5f,0.5f},
				2130838167, resultWidth, resultHeight),
				
		new RectInnerJigsawData(8, new float[]{
				0,0,0.5f,0.5f,
				0.5f,0,1,0.5f,
				0,0.5f,1,1
				},
				new float[]{0.5f,0.5f,0.75f},
				2130838168, resultWidth, resultHeight),
				
		
		new RectInnerJigsawData(9, new float[]{
				0,0,0.3333f,0.6667f,
				0.3333f,0.1667f,0.6667f,0.8333f,
				0.6667f,0.3333f,1,1
				},
				new float[]{0.5f,0.5f,0.5f},
				2130838169, resultWidth, resultHeight),
				
		new RectInnerJigsawData(10, new float[]{
				0,0,0.6667f,0.3333f,
				0.1667f,0.3333f,0.8333f,0.6667f,
				0.3333f,0.6667f,1,1
				},
				new float[]{0.5f,0.5f,0.5f},
				2130838133, resultWidth, resultHeight),
				
		new RectInnerJigsawData(11, new float[]{
				0,0,0.3333f,1,
				0.3333f,0,0.6667f,1,
				0.6667f,0,1,1
				},
				new float[]{0.5f,0.5f,0.5f},
				2130838134, resultWidth, resultHeight),
				
		new RectInnerJigsawData(12, new float[]{
				0,0,1,0.3333f,
				0,0.3333f,1,0.6667f,
				0,0.6667f,1,1
				},
				new float[]{0.5f,0.5f,0.5f},
				2130838135, resultWidth, resultHeight),
				
		new RectInnerJigsawData(13, new float[]{
				0,0.3333f,0.3333f,0.6667f,
				0.3333f,0.3333f,0.6667f,0.6667f,
				0.6667f,0.3333f,1,0.6667f
				},
				new float[]{0.5f,0.5f,0.5f},
				2130838136, resultWidth, resultHeight),
				
		new RectInnerJigsawData(14, new float[]{
				0.3333f,0,0.6667f,0.3333f,
				0.3333f,0.3333f,0.6667f,0.6667f,
				0.3333f,0.6667f,0.6667f,1
				},
				new float[]{0.5f,0.5f,0.5f},
				2130838137, resultWidth, resultHeight),
		//4格
		new RectInnerJigsawData(15, new float[]{
				0,0,0.5f,0.5f,
				0.5f,0,1,0.5f,
				0,0.5f,0.5f,1,
				0.5f,0.5f,1,1
				},
				new float[]{0.5f,0.5f,0.5f,0.5f},
				2130838138, resultWidth, resultHeight),
				
		new RectInnerJigsawData(16, new float[]{
				0,0,0.3333f,0.5f,
				0.3333f,0,0.6667f,0.5f,
				0.6667f,0,1,0.5f,
				0,0.5f,1,1
				},
				new float[]{0.5f,0.5f,0.5f,0.83f},
				2130838139, resultWidth, resultHeight),       
				
		new RectInnerJigsawData(17, new float[]{
				0,0.5f,0.3333f,1,
				0.3333f,0.5f,0.6667f,1,
				0.6667f,0.5f,1,1,
				0,0,1,0.5f
				},
				new float[]{0.5f,0.5f,0.5f,0.83f},
				2130838140, resultWidth, resultHeight),
		
		new RectInnerJigsawData(18, new float[]{
				0,0,0.5f,0.3333f,
				0,0.3333f,0.5f,0.6667f,
				0,0.6667f,0.5f,1,
				0.5f,0,1,1
				},
				new float[]{0.5f,0.5f,0.5f,0.83f},
				2130838141, resultWidth, resultHeight),
				
		new RectInnerJigsawData(19, new float[]{
				0.5f,0,1,0.3333f,
				0.5f,0.3333f,1,0.6667f,
				0.5f,0.6667f,1,1,
				0,0,0.5f,1
				},
				new float[]{0.5f,0.5f,0.5f,0.83f},
				2130838142, resultWidth, resultHeight),
				
		new RectInnerJigsawData(20, new float[]{
				0,0,0.3333f,0.5f,
				0.3333f,0,1,0.5f,
				0,0.5f,0.6667f,1,
				0.6667f,0.5f,1,1
				},
				new float[]{0.5f,0.5f,0.5f,0.5f},
				2130838144, resultWidth, resultHeight),
				
		new RectInnerJigsawData(21, new float[]{
				0,0,0.6667f,0.5f,
				0.6667f,0,1,0.5f,
				0,0.5f,0.3333f,1,
				0.3333f,0.5f,1,1
				},
				new float[]{0.5f,0.5f,0.5f,0.5f},
				2130838145, resultWidth, resultHeight),
				
		new RectInnerJigsawData(22, new float[]{
				0,0,0.5f,0.3333f,
				0,0.3333f,0.5f,1,
				0.5f,0,1,0.6667f,
				0.5f,0.6667f,1,1
				},
				new float[]{0.5f,0.5f,0.5f,0.5f},
				2130838146, resultWidth, resultHeight),
				
		new RectInnerJigsawData(23, new float[]{
				0,0,0.5f,0.6667f,
				0,0.6667f,0.5f,1,
				0.5f,0,1,0.3333f,
				0.5f,0.3333f,1,1
				},
				new float[]{0.5f,0.5f,0.5f,0.5f},
				2130838147, resultWidth, resultHeight),
				
		//5格		                          
		new RectInnerJigsawData(24, new float[]{
				0,0,0.3333f,0.5f,
				0.3333f,0,0.6667f,0.5f,
				0.6667f,0,1,0.5f,
				0,0.5f,0.5f,1,
				0.5f,0.5f,1,1
				},
				new float[]{0.5f,0.5f,0.5f,0.67f,0.67f},
				2130838148, resultWidth, resultHeight),
				
		new RectInnerJigsawData(25, new float[]{
				0,0.5f,0.3333f,1,
				0.3333f,0.5f,0.6667f,1,
				0.6667f,0.5f,1,1,
				0,0,0.5f,0.5f,
				0.5f,0,1,0.5f
				},
				new float[]{0.5f,0.5f,0.5f,0.67f,0.67f},
				2130838149, resultWidth, resultHeight),
				
	   new RectInnerJigsawData(26, new float[]{
				0,0,0.5f,0.3333f,
				0,0.3333f,0.5f,0.6667f,
				0,0.6667f,0.5f,1,
				0.5f,0,1,0.5f,
				0.5f,0.5f,1,1
				},
				new float[]{0.5f,0.5f,0.5f,0.67f,0.67f},
				2130838150, resultWidth, resultHeight),
				
		new RectInnerJigsawData(27, new float[]{
				0.5f,0,1,0.3333f,
				0.5f,0.3333f,1,0.6667f,
				0.5f,0.6667f,1,1,
				0,0,0.5f,0.5f,
				0,0.5f,0.5f,1
				},
				new float[]{0.5f,0.5f,0.5f,0.67f,0.67f},
				2130838151, resultWidth, resultHeight),
				
		//6格	
		new RectInnerJigsawData(28, new float[]{
				0,0,0.3333f,0.5f,
				0.3333f,0,0.6667f,0.5f,
				0.6667f,0,1,0.5f,
				0,0.5f,0.3333f,1,
				0.3333f,0.5f,0.6667f,1,
				0.6667f,0.5f,1,1
				},
				new float[]{0.5f,0.5f,0.5f,0.5f,0.5f,0.5f},
				2130838152, resultWidth, resultHeight),
				
		new RectInnerJigsawData(29, new float[]{
				0,0,0.5f,0.3333f,
				0,0.3333f,0.5f,0.6667f,
				0,0.6667f,0.5f,1,
				0.5f,0,1,0.3333f,
				0.5f,0.3333f,1,0.6667f,
				0.5f,0.6667f,1,1
				},
				new float[]{0.5f,0.5f,0.5f,0.5f,0.5f,0.5f},
				2130838153, resultWidth, resultHeight),
				
		new RectInnerJigsawData(30, new float[]{
				0,0,0.3333f,0.3333f,
				0.3333f,0,0.6667f,0.3333f,
				0,0.3333f,0.6667f,1,
				0.6667f,0,1,0.3333f,
				0.6667f,0.3333f,1,0.6667f,
				0.6667f,0.6667f,1,1
				},
				new float[]{0.5f,0.5f,0.75f,0.5f,0.5f,0.5f},
				2130838155, resultWidth, resultHeight),
				
		new RectInnerJigsawData(31, new float[]{
				0,0,0.3333f,0.3333f,
				0,0.3333f,0.3333f,0.6667f,
				0,0.6667f,0.3333f,1,
				0.3333f,0,0.6667f,0.3333f,
				0.6667f,0,1,0.3333f,
				0.3333f,0.3333f,1,1
				},
				new float[]{0.5f,0.5f,0.5f,0.5f,0.5f,0.75f},
				2130838156, resultWidth, resultHeight),
				
		new RectInnerJigsawData(32, new float[]{
				0,0,0.6667f,0.6667f,
				0,0.6667f,0.3333f,1,
				0.3333f,0.6667f,0.6667f,1,
				0.6667f,0,1,0.3333f,
				0.6667f,0.3333f,1,0.6667f,
				0.6667f,0.6667f,1,1
				},
				new float[]{0.75f,0.5f,0.5f,0.5f,0.5f,0.5f},
				2130838157, resultWidth, resultHeight),
				
		new RectInnerJigsawData(33, new float[]{
				0,0,0.3333f,0.3333f,
				0,0.3333f,0.3333f,0.6667f,
				0.3333f,0,1,0.6667f,
				0,0.6667f,0.3333f,1,
				0.3333f,0.6667f,0.6667f,1,
				0.6667f,0.6667f,1,1
				},
				new float[]{0.5f,0.5f,0.75f,0.5f,0.5f,0.5f},
				2130838158, resultWidth, resultHeight),
				
		new RectInnerJigsawData(34, new float[]{
				0,0,0.25f,0.5f,
				0,0.5f,0.25f,1,
				0.25f,0,0.75f,0.25f,
				0.25f,0.25f,0.75f,0.75f,
				0.25f,0.75f,0.75f,1,
				0.75f,0,1,0.5f,
				0.75f,0.5f,1,1
				},
				new float[]{0.75f,0.75f,0.5f,0.5f,0.5f,0.75f,0.75f},
				2130838159, resultWidth, resultHeight),
				
		new RectInnerJigsawData(35, new float[]{
				0,0,0.5f,0.25f,
				0.5f,0,1,0.25f,
				0,0.25f,0.25f,0.75f,
				0.25f,0.25f,0.75f,0.75f,
				0.75f,0.25f,1,0.75f,
				0,0.75f,0.5f,1,
				0.5f,0.75f,1,1
				},
				new float[]{0.75f,0.75f,0.5f,0.5f,0.5f,0.75f,0.75f},
				2130838160, resultWidth, resultHeight),
				
		new RectInnerJigsawData(36, new float[]{
				0,0,0.3333f,0.3333f,
				0,0.3333f,0.3333f,0.6667f,
				0,0.6667f,0.3333f,1,
				0.3333f,0,0.6667f,0.3333f,
				0.3333f,0.3333f,0.6667f,0.6667f,
				0.3333f,0.6667f,0.6667f,1,
				0.6667f,0,1,0.5f,
				0.6667f,0.5f,1,1
				},
				new float[]{0.5f,0.5f,0.5f,0.5f,0.5f,0.5f,0.67f,0.67f},
				2130838161, resultWidth, resultHeight),
				
       new RectInnerJigsawData(37, new float[]{
				0,0,0.3333f,0.5f,
				0,0.5f,0.3333f,1,
				0.3333f,0,0.6667f,0.3333f,
				0.3333f,0.3333f,0.6667f,0.6667f,
				0.3333f,0.6667f,0.6667f,1,
				0.6667f,0,1,0.3333f,
				0.6667f,0.3333f,1,0.6667f,
				0.6667f,0.6667f,1,1
				},
				new float[]{0.67f,0.67f,0.5f,0.5f,0.5f,0.5f,0.5f,0.5f},
				2130838162, resultWidth, resultHeight),
		//9格
		new RectInnerJigsawData(Integer.MAX_VALUE, new float[]{
				0,0,0.3333f,0.3333f,
				0.3333f,0,0.6666f,0.3333f,
				0.6666f,0,1,0.3333f,
				0,0.3333f,0.3333f,0.6666f,
				0.3333f,0.3333f,0.6666f,0.6666f,
				0.6666f,0.3333f,1,0.6666f,
				0,0.6666f,0.3333f,1,
				0.3333f,0.6666f,0.6666f,1,
				0.6666f,0.6666f,1,1
				},
				new float[]{0.5f,0.5f,0.5f,0.5f,0.5f,0.5f,0.5f,0.5f,0.5f},
				2130838171, resultWidth, resultHeight)
		};
	}
}
