/*
 * Holds the blocks of one template and draws them in array order. A touch is matched to the first
 * block that contains it, and at most one block is kept as the selection. Move, scale and image
 * calls go only to that selected block and do nothing when none is selected. The setAll methods
 * push stroke, corner radius, progress or state to every block.
 */
package com.nordetix.mirrorgrid.jigsaw.bean;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

/**
 * 模板中的所有需要填充的区块的容器类
 */
public class JigsawBlockGroup {
	protected AbsJigsawBlock[] blocks;

	protected AbsJigsawBlock selectedBlock;

	/**
	 * Written by the XML-driven subclass when it selects a block and read by its moveSelected;
	 * this class itself never changes it.
	 */
	protected int touchedIndex = 0;

	public JigsawBlockGroup(AbsJigsawBlock[] blocks) {
		this.blocks = blocks;
	}

	public void draw(Canvas canvas, Paint paint) {
		if (blocks != null && blocks.length > 0)
			for (AbsJigsawBlock block : blocks) {
				block.draw(canvas, paint);
			}
	}

	/**
	 * Reports whether the touch hit a block in either mode. Only edit mode changes the selection,
	 * and a miss there clears it.
	 */
	public boolean handleTouch(MotionEvent event, boolean isEditMode) {
		AbsJigsawBlock touchedBlock = findBlockAt(event);
		boolean isTouchedAble = touchedBlock != null;
		// in edit mode the touched block (or none) becomes the selection
		if (isEditMode) {
			selectBlock(touchedBlock);
		}
		return isTouchedAble;
	}

	/**
	 * Sets the selected flag only on the block identical to the argument, so passing null clears
	 * every flag. The array must be non-null.
	 */
	public void selectBlock(AbsJigsawBlock block) {
		for (AbsJigsawBlock b : blocks) {
			boolean same = b == block;
			b.setSelected(same);
		}
		selectedBlock = block;
	}

	/**
	 * Returns the first block in array order whose containsPoint accepts the event coordinates, so
	 * an earlier block wins where blocks overlap. Returns null when no block matches.
	 */
	public AbsJigsawBlock findBlockAt(MotionEvent event) {
		for (AbsJigsawBlock block : blocks) {
			if (block.containsPoint(event.getX(), event.getY())) {
				return block;
			}
		}
		return null;
	}

	/**
	 * Exchanges only the two image paths; what each block does on setPath decides how its image
	 * follows.
	 */
	public void swapContents(AbsJigsawBlock block1, AbsJigsawBlock block2) {
		String b1Path = block1.getPath();
		String b2Path = block2.getPath();

		block1.setPath(b2Path);
		block2.setPath(b1Path);
	}

	public void moveSelected(float x, float y) {
		if (selectedBlock != null)
			selectedBlock.translate(x, y);
	}

	public void scaleSelected(float ratio) {
		if (selectedBlock != null)
			selectedBlock.scale(ratio);
	}
	
	private boolean hasBlocks() {
		return blocks != null && blocks.length > 0;
	}

	public void setSelectedImagePath(String path) {
		if (selectedBlock != null)
			selectedBlock.setPath(path);
	}

	public void setSelectedBitmap(Bitmap bitmap) {
		if (selectedBlock != null)
			selectedBlock.setBitmap(bitmap);
	}

	public void setAllBlockColor(int color) {
		if (hasBlocks()) {
			for (AbsJigsawBlock block : blocks) {
				block.setStrokeColor(color);
			}
		}
	}

	public void setAllBlockStrokeWidth(int width) {
		if (hasBlocks()) {
			for (AbsJigsawBlock block : blocks) {
				block.setStrokeWidth(width);
			}
		}
	}
	
	public Bitmap getSelectedBitmap() {
		return selectedBlock != null ? selectedBlock.getBitmap() : null;
	}

	public String getSelectedImagePath() {
		return selectedBlock != null ? selectedBlock.getPath() : null;
	}

	public AbsJigsawBlock getSelectedBlock() {
		return selectedBlock;
	}
	
	/**
	 * Only RectJigsawBlock instances take the value, as their corner radius; other block types are
	 * skipped.
	 */
	public void setAllHeartInset(float y){
		if(hasBlocks()){
			for(AbsJigsawBlock block : blocks){
				if(block instanceof RectJigsawBlock){
					((RectJigsawBlock) block).setRoundRadius(y);;
				}
			}
		}
	}
	
	public void setAllBlockProgress(float y){
		if(hasBlocks()){
			for(AbsJigsawBlock block : blocks){
				block.onRotate(y);
			}
		}
	}
	
	public void setAllBlockState(AbsJigsawBlock.BlockState state){
		if(hasBlocks()){
			for(AbsJigsawBlock block : blocks){
				block.setState(state);
			}
		}
	}
}
