/*
 * Callback taking an AbsJigsawBlock together with dx and dy offsets.
 */
package com.nordetix.nocrop.jigsaw.widget;

import com.nordetix.nocrop.jigsaw.bean.AbsJigsawBlock;

public interface OnBlockMoveListener {

	public void onBlockMove(AbsJigsawBlock currentBlock, float dx, float dy);

}
