/*
 * Callback for a tap on the selected block in normal state, with screen coordinates.
 */
package com.nordetix.mirrorgrid.jigsaw.widget;

import com.nordetix.mirrorgrid.jigsaw.bean.AbsJigsawBlock;

public interface OnJigsawBlockClickListener {
    /**
     * 报告jigsaw中的哪一块被点击监听
     */
    void onBlockClick(AbsJigsawBlock block, float rawX, float rawY);
}
