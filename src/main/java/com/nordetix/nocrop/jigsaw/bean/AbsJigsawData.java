/*
 * Describes a collage layout as a serializable object with an id that reports how many images it
 * takes, supplies a preview drawable and builds a JigsawTemplate from a list of image paths.
 * Subclasses decide how the template is made: the rectangular subclass turns stored fractional
 * cell bounds into pixel rectangles, while the free layout builds none. getDefaultJigsawDatas
 * assembles the built-in catalogue, a free layout followed by fixed grid layouts ordered by cell
 * count, all sized against one output width and height given by the caller.
 */
package com.nordetix.nocrop.jigsaw.bean;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.Serializable;
import java.util.List;
import com.nordetix.nocrop.R;

/**
 * Base type for one layout choice; because it implements Serializable, an instance can be written
 * with Java serialization, and the fields that subclasses add are written too, so they must be
 * serializable themselves.
 */
public abstract class AbsJigsawData implements Serializable{

	/**
	 * Fixed version tag for serialization; changing the class fields without changing it can make
	 * reading back earlier serialized instances fail or misbehave.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Layout identifier; the default catalogue uses -1 for the free layout, 1 to 37 for the fixed
	 * grids and Integer.MAX_VALUE for the nine-cell grid, so an id is not the same as the entry's
	 * array position.
	 */
	private int id;
	/**
	 * Stores only the id; subclasses hold all layout detail.
	 */
	public AbsJigsawData(int id){
		this.id = id;
	}
	
	public int getId() {
		return id;
	}

	/**
	 * The id stays mutable and nothing here checks for duplicates, so reassigning it can leave two
	 * layouts sharing one id.
	 */
	public void setId(int id) {
		this.id = id;
	}
	
	/**
	 * Builds the template for the given image paths; the rectangular subclass assigns paths to
	 * cells by position and leaves cells past the end of the list without a path, while the free
	 * subclass returns null.
	 */
	public abstract JigsawTemplate createJigsawTemplate(final Context context,final List<String> pathList);
	
	/**
	 * Number of images the layout expects: one per group of four bound fractions for the
	 * rectangular subclass, a fixed 9 for the free one.
	 */
	public abstract int getImageCount();
	
	/**
	 * Returns the thumbnail for this layout, loaded from a drawable resource through the context's
	 * resources.
	 */
	public abstract Drawable getPreviewDrawable(Context context);
	
	/**
	 * Creates a new array and new instances on each call. Each rectangular entry takes its id,
	 * then cell bounds as left, top, right, bottom fractions of the output size (four floats per
	 * cell), then one scale factor per cell that is handed to that cell's block, then the preview
	 * resource. The scale array needs at least as many entries as there are cells. Example:
	 * template 3 with resultWidth 1000 and resultHeight 1500 turns its first cell (0, 0, 0.5,
	 * 0.6667) into Rect(0, 0, 500, 1000), since 0.6667 × 1500 = 1000.05 rounds to 1000.
	 */
	public static final AbsJigsawData[] getDefaultJigsawDatas(int resultWidth,int resultHeight){
		// The free layout sits at index 0, then come groups of 2, 3, 4, 5, 6, 7 and 8 cells,
		// ending with the 3×3 grid. Not every layout fills the output: templates 13 and 14 cover
		// only a central horizontal or vertical band. Scale factors follow cell size here:
		// template 5 gives 0.75 to its full-height left half, template 16 gives 0.83 to its
		// full-width bottom cell, and layouts whose cells match in size, such as 11, 15 and 28,
		// give each cell 0.5.
		return new AbsJigsawData[]{
		new FreeJigsawData(-1),
		//2格
		new RectInnerJigsawData(1, new float[]{
				0,0,1,0.5f,
				0,0.5f,1,1
				},
				new float[]{0.5f,0.5f},
				R.drawable.jigsaw_template_1, resultWidth, resultHeight),
				
		new RectInnerJigsawData(2, new float[]{
				0,0,0.5f,1,
				0.5f,0,1,1
				},
				new float[]{0.5f,0.5f},
				R.drawable.jigsaw_template_2, resultWidth, resultHeight),
				
		new RectInnerJigsawData(3, new float[]{
				0,0,0.5f,0.6667f,
				0.5f,0.3333f,1,1
				},
				new float[]{0.5f,0.5f},
				R.drawable.jigsaw_template_3, resultWidth, resultHeight),
				
	   new RectInnerJigsawData(4, new float[]{
				0,0,0.6667f,0.5f,
				0.3333f,0.5f,1,1
				},
				new float[]{0.5f,0.5f},
				R.drawable.jigsaw_template_4, resultWidth, resultHeight),
		//3格		
	   new RectInnerJigsawData(5, new float[]{
				0,0,0.5f,1,
				0.5f,0,1,0.5f,
				0.5f,0.5f,1,1
				},
				new float[]{0.75f,0.5f,0.5f},
				R.drawable.jigsaw_template_5, resultWidth, resultHeight),
				
		new RectInnerJigsawData(6, new float[]{
				0,0,0.5f,0.5f,
				0.5f,0,1,1,
				0,0.5f,0.5f,1
				},
				new float[]{0.5f,0.75f,0.5f},
				R.drawable.jigsaw_template_6, resultWidth, resultHeight),
				
		new RectInnerJigsawData(7, new float[]{
				0,0,1,0.5f,
				0.5f,0.5f,1,1,
				0,0.5f,0.5f,1
				},
				new float[]{0.75f,0.5f,0.5f},
				R.drawable.jigsaw_template_7, resultWidth, resultHeight),
				
		new RectInnerJigsawData(8, new float[]{
				0,0,0.5f,0.5f,
				0.5f,0,1,0.5f,
				0,0.5f,1,1
				},
				new float[]{0.5f,0.5f,0.75f},
				R.drawable.jigsaw_template_8, resultWidth, resultHeight),
				
		
		new RectInnerJigsawData(9, new float[]{
				0,0,0.3333f,0.6667f,
				0.3333f,0.1667f,0.6667f,0.8333f,
				0.6667f,0.3333f,1,1
				},
				new float[]{0.5f,0.5f,0.5f},
				R.drawable.jigsaw_template_9, resultWidth, resultHeight),
				
		new RectInnerJigsawData(10, new float[]{
				0,0,0.6667f,0.3333f,
				0.1667f,0.3333f,0.8333f,0.6667f,
				0.3333f,0.6667f,1,1
				},
				new float[]{0.5f,0.5f,0.5f},
				R.drawable.jigsaw_template_10, resultWidth, resultHeight),
				
		new RectInnerJigsawData(11, new float[]{
				0,0,0.3333f,1,
				0.3333f,0,0.6667f,1,
				0.6667f,0,1,1
				},
				new float[]{0.5f,0.5f,0.5f},
				R.drawable.jigsaw_template_11, resultWidth, resultHeight),
				
		new RectInnerJigsawData(12, new float[]{
				0,0,1,0.3333f,
				0,0.3333f,1,0.6667f,
				0,0.6667f,1,1
				},
				new float[]{0.5f,0.5f,0.5f},
				R.drawable.jigsaw_template_12, resultWidth, resultHeight),
				
		new RectInnerJigsawData(13, new float[]{
				0,0.3333f,0.3333f,0.6667f,
				0.3333f,0.3333f,0.6667f,0.6667f,
				0.6667f,0.3333f,1,0.6667f
				},
				new float[]{0.5f,0.5f,0.5f},
				R.drawable.jigsaw_template_13, resultWidth, resultHeight),
				
		new RectInnerJigsawData(14, new float[]{
				0.3333f,0,0.6667f,0.3333f,
				0.3333f,0.3333f,0.6667f,0.6667f,
				0.3333f,0.6667f,0.6667f,1
				},
				new float[]{0.5f,0.5f,0.5f},
				R.drawable.jigsaw_template_14, resultWidth, resultHeight),
		//4格
		new RectInnerJigsawData(15, new float[]{
				0,0,0.5f,0.5f,
				0.5f,0,1,0.5f,
				0,0.5f,0.5f,1,
				0.5f,0.5f,1,1
				},
				new float[]{0.5f,0.5f,0.5f,0.5f},
				R.drawable.jigsaw_template_15, resultWidth, resultHeight),
				
		new RectInnerJigsawData(16, new float[]{
				0,0,0.3333f,0.5f,
				0.3333f,0,0.6667f,0.5f,
				0.6667f,0,1,0.5f,
				0,0.5f,1,1
				},
				new float[]{0.5f,0.5f,0.5f,0.83f},
				R.drawable.jigsaw_template_16, resultWidth, resultHeight),       
				
		new RectInnerJigsawData(17, new float[]{
				0,0.5f,0.3333f,1,
				0.3333f,0.5f,0.6667f,1,
				0.6667f,0.5f,1,1,
				0,0,1,0.5f
				},
				new float[]{0.5f,0.5f,0.5f,0.83f},
				R.drawable.jigsaw_template_17, resultWidth, resultHeight),
		
		new RectInnerJigsawData(18, new float[]{
				0,0,0.5f,0.3333f,
				0,0.3333f,0.5f,0.6667f,
				0,0.6667f,0.5f,1,
				0.5f,0,1,1
				},
				new float[]{0.5f,0.5f,0.5f,0.83f},
				R.drawable.jigsaw_template_18, resultWidth, resultHeight),
				
		new RectInnerJigsawData(19, new float[]{
				0.5f,0,1,0.3333f,
				0.5f,0.3333f,1,0.6667f,
				0.5f,0.6667f,1,1,
				0,0,0.5f,1
				},
				new float[]{0.5f,0.5f,0.5f,0.83f},
				R.drawable.jigsaw_template_19, resultWidth, resultHeight),
				
		new RectInnerJigsawData(20, new float[]{
				0,0,0.3333f,0.5f,
				0.3333f,0,1,0.5f,
				0,0.5f,0.6667f,1,
				0.6667f,0.5f,1,1
				},
				new float[]{0.5f,0.5f,0.5f,0.5f},
				R.drawable.jigsaw_template_20, resultWidth, resultHeight),
				
		new RectInnerJigsawData(21, new float[]{
				0,0,0.6667f,0.5f,
				0.6667f,0,1,0.5f,
				0,0.5f,0.3333f,1,
				0.3333f,0.5f,1,1
				},
				new float[]{0.5f,0.5f,0.5f,0.5f},
				R.drawable.jigsaw_template_21, resultWidth, resultHeight),
				
		new RectInnerJigsawData(22, new float[]{
				0,0,0.5f,0.3333f,
				0,0.3333f,0.5f,1,
				0.5f,0,1,0.6667f,
				0.5f,0.6667f,1,1
				},
				new float[]{0.5f,0.5f,0.5f,0.5f},
				R.drawable.jigsaw_template_22, resultWidth, resultHeight),
				
		new RectInnerJigsawData(23, new float[]{
				0,0,0.5f,0.6667f,
				0,0.6667f,0.5f,1,
				0.5f,0,1,0.3333f,
				0.5f,0.3333f,1,1
				},
				new float[]{0.5f,0.5f,0.5f,0.5f},
				R.drawable.jigsaw_template_23, resultWidth, resultHeight),
				
		//5格		                          
		new RectInnerJigsawData(24, new float[]{
				0,0,0.3333f,0.5f,
				0.3333f,0,0.6667f,0.5f,
				0.6667f,0,1,0.5f,
				0,0.5f,0.5f,1,
				0.5f,0.5f,1,1
				},
				new float[]{0.5f,0.5f,0.5f,0.67f,0.67f},
				R.drawable.jigsaw_template_24, resultWidth, resultHeight),
				
		new RectInnerJigsawData(25, new float[]{
				0,0.5f,0.3333f,1,
				0.3333f,0.5f,0.6667f,1,
				0.6667f,0.5f,1,1,
				0,0,0.5f,0.5f,
				0.5f,0,1,0.5f
				},
				new float[]{0.5f,0.5f,0.5f,0.67f,0.67f},
				R.drawable.jigsaw_template_25, resultWidth, resultHeight),
				
	   new RectInnerJigsawData(26, new float[]{
				0,0,0.5f,0.3333f,
				0,0.3333f,0.5f,0.6667f,
				0,0.6667f,0.5f,1,
				0.5f,0,1,0.5f,
				0.5f,0.5f,1,1
				},
				new float[]{0.5f,0.5f,0.5f,0.67f,0.67f},
				R.drawable.jigsaw_template_26, resultWidth, resultHeight),
				
		new RectInnerJigsawData(27, new float[]{
				0.5f,0,1,0.3333f,
				0.5f,0.3333f,1,0.6667f,
				0.5f,0.6667f,1,1,
				0,0,0.5f,0.5f,
				0,0.5f,0.5f,1
				},
				new float[]{0.5f,0.5f,0.5f,0.67f,0.67f},
				R.drawable.jigsaw_template_27, resultWidth, resultHeight),
				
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
				R.drawable.jigsaw_template_28, resultWidth, resultHeight),
				
		new RectInnerJigsawData(29, new float[]{
				0,0,0.5f,0.3333f,
				0,0.3333f,0.5f,0.6667f,
				0,0.6667f,0.5f,1,
				0.5f,0,1,0.3333f,
				0.5f,0.3333f,1,0.6667f,
				0.5f,0.6667f,1,1
				},
				new float[]{0.5f,0.5f,0.5f,0.5f,0.5f,0.5f},
				R.drawable.jigsaw_template_29, resultWidth, resultHeight),
				
		new RectInnerJigsawData(30, new float[]{
				0,0,0.3333f,0.3333f,
				0.3333f,0,0.6667f,0.3333f,
				0,0.3333f,0.6667f,1,
				0.6667f,0,1,0.3333f,
				0.6667f,0.3333f,1,0.6667f,
				0.6667f,0.6667f,1,1
				},
				new float[]{0.5f,0.5f,0.75f,0.5f,0.5f,0.5f},
				R.drawable.jigsaw_template_30, resultWidth, resultHeight),
				
		new RectInnerJigsawData(31, new float[]{
				0,0,0.3333f,0.3333f,
				0,0.3333f,0.3333f,0.6667f,
				0,0.6667f,0.3333f,1,
				0.3333f,0,0.6667f,0.3333f,
				0.6667f,0,1,0.3333f,
				0.3333f,0.3333f,1,1
				},
				new float[]{0.5f,0.5f,0.5f,0.5f,0.5f,0.75f},
				R.drawable.jigsaw_template_31, resultWidth, resultHeight),
				
		new RectInnerJigsawData(32, new float[]{
				0,0,0.6667f,0.6667f,
				0,0.6667f,0.3333f,1,
				0.3333f,0.6667f,0.6667f,1,
				0.6667f,0,1,0.3333f,
				0.6667f,0.3333f,1,0.6667f,
				0.6667f,0.6667f,1,1
				},
				new float[]{0.75f,0.5f,0.5f,0.5f,0.5f,0.5f},
				R.drawable.jigsaw_template_32, resultWidth, resultHeight),
				
		new RectInnerJigsawData(33, new float[]{
				0,0,0.3333f,0.3333f,
				0,0.3333f,0.3333f,0.6667f,
				0.3333f,0,1,0.6667f,
				0,0.6667f,0.3333f,1,
				0.3333f,0.6667f,0.6667f,1,
				0.6667f,0.6667f,1,1
				},
				new float[]{0.5f,0.5f,0.75f,0.5f,0.5f,0.5f},
				R.drawable.jigsaw_template_33, resultWidth, resultHeight),
				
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
				R.drawable.jigsaw_template_34, resultWidth, resultHeight),
				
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
				R.drawable.jigsaw_template_35, resultWidth, resultHeight),
				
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
				R.drawable.jigsaw_template_36, resultWidth, resultHeight),
				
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
				R.drawable.jigsaw_template_37, resultWidth, resultHeight),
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
				R.drawable.jigsaw_template_nine_grid, resultWidth, resultHeight)
		};
	}
}
