/*
 * Holds an array of jigsaw blocks plus at most one selected block, and passes view commands on to
 * them. Styling calls such as border colour and width, corner rounding, spacing, block state,
 * image rounding and reset loop over the array. Move, scale, rotate, fit and image changes act
 * only on the selected block and do nothing while none is selected. Touch handling picks the first
 * block whose zoomBy accepts the point and can make it the selection, which then routes later
 * gesture calls. Swapping exchanges just the image path and bitmap between two blocks, so each
 * block keeps its own cell geometry.
 */
package com.nordetix.nocrop.jigsaw.bean;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

/**
 * 类作用: 拼图块管理器
 */
public class JigsawTemplate {

    /**
     * Array order matters: findBlockAt returns the first match, and draw paints later blocks over
     * earlier ones. Methods guarded by hasBlocks skip a null or empty array.
     */
    private AbsJigsawBlock[] blocks;

    /**
     * Null when nothing is selected. Only selectBlock changes it, and that method also keeps each
     * block's own selected flag in step with it.
     */
    private AbsJigsawBlock selectedBlock;

    public JigsawTemplate(AbsJigsawBlock[] blocks) {
        this.blocks = blocks;
    }

    public void draw(Canvas canvas, Paint paint) {
        if (hasBlocks()) {
            for (AbsJigsawBlock block : blocks) {
                block.draw(canvas, paint);
            }
        }
    }

    /**
     * 处理点击事件
     *
     * @return 触摸点在块里面
     */
    public boolean handleTouch(MotionEvent event, boolean select) {
        AbsJigsawBlock block = findBlockAt(event);
        boolean hit = block != null;
        // With select true, a miss passes null to selectBlock, so touching outside every block
        // clears the selection.
        if (select) {
            selectBlock(block);
        }
        return hit;
    }

    /**
     * 选中某一个块
     */
    public void selectBlock(AbsJigsawBlock selected) {
        for (AbsJigsawBlock block : blocks) {
            // The identity comparison flags exactly the passed block and clears all others;
            // passing null clears every flag.
            block.setSelected(block == selected);

        }
        this.selectedBlock = selected;
    }

    /**
     * 返回触摸点所在的块
     */
    public AbsJigsawBlock findBlockAt(MotionEvent event) {
        AbsJigsawBlock selected = null;
        for (AbsJigsawBlock block : blocks) {
            if (block.zoomBy(event.getX(), event.getY())) {
                selected = block;
                break;
            }
        }
        return selected;
    }

    /**
     * 交换两个块的图片
     */
    public void swapBlocks(AbsJigsawBlock block1, AbsJigsawBlock block2) {
        // The first block's path and bitmap are saved before it is overwritten so the second block
        // can receive them. Transforms and other per-block settings stay where they are.
        String path = block1.getImagePath();
        Bitmap bitmap = block1.getBitmap();
        block1.setImageAndBitmap(block2.getImagePath(), block2.getBitmap());
        block2.setImageAndBitmap(path, bitmap);
    }

    public void moveSelected(float dx, float dy) {
        if (selectedBlock != null) {
            selectedBlock.translate(dx, dy);
        }
    }

    public void scaleSelected(float scale) {
        if (selectedBlock != null) {
            selectedBlock.scale(scale);
        }
    }

    public void rotateSelected(float rotate) {
        if (selectedBlock != null) {
            selectedBlock.rotateBy(rotate);
        }
    }

    /**
     * 是否有区域
     */
    private boolean hasBlocks() {
        return blocks != null && blocks.length > 0;
    }

    /**
     * 设置选中块的图片
     */
    public void setSelectedImagePath(String path) {
        if (selectedBlock != null) {
            selectedBlock.setImagePath(path);
            // The thumbnail is rebuilt from whatever bitmap the block holds right after the path
            // changes.
            selectedBlock.setThumbnail(selectedBlock.getBitmap());
        }
    }

    /**
     * 设置选中块的图片Bitmap
     */
    public void setSelectedBitmap(Bitmap bitmap, boolean isCameRatio) {
        if (selectedBlock != null) {
            selectedBlock.setBitmap(bitmap);
            // When isCameRatio is true, only the main bitmap is replaced and the thumbnail keeps
            // its old image.
            if (!isCameRatio)
                selectedBlock.setThumbnail(bitmap);

        }
    }

    /**
     * 设置选中块的显示用滤镜图
     */
    public void setNormalFilterBitmap(Bitmap bitmap) {
        if (selectedBlock != null) {
            selectedBlock.setOverlayBitmap(bitmap);
        }
    }

    /**
     * 设置边框颜色
     */
    public void setBorderColor(int color) {
        if (hasBlocks()) {
            for (AbsJigsawBlock block : blocks) {
                block.setStrokeColor(color);
            }
        }
    }

    /**
     * 设置边框线宽
     */
    public void setBorderWidth(int width) {
        if (hasBlocks()) {
            for (AbsJigsawBlock block : blocks) {
                block.setStrokeWidth(width);
            }
        }
    }

    /**
     * 获取选中区域的bitmap
     */
    public Bitmap getSelectedBitmap() {
        if (selectedBlock != null) {
            return selectedBlock.getBitmap();
        }
        return null;
    }

    /**
     * 获取选中区域的image
     */
    public String getSelectedImagePath() {
        if (selectedBlock != null) {
            return selectedBlock.getImagePath();
        }
        return null;
    }

    public AbsJigsawBlock getSelectedBlock() {
        return selectedBlock;
    }

    /**
     * 设置区域的圆角大小
     */
    public void setBlockRound(float offset) {
        if (hasBlocks()) {
            for (AbsJigsawBlock block : blocks) {
                // Only RectJigsawBlock supports a corner offset, so other block types are skipped.
                // Each changed block rebuilds its thumbnail from its current bitmap.
                if (block instanceof RectJigsawBlock) {
                    ((RectJigsawBlock) block).setOffset(offset);
                    block.setThumbnail(block.getBitmap());
                }
            }
        }
    }

    /**
     * 设置区域的缩放(区域与图片一起)
     */
    public void setBlockScale(float scale) {
        if (hasBlocks()) {
            for (AbsJigsawBlock block : blocks) {
                // RectJigsawBlock shrinks its drawn rect around the cell centre.
                block.setSpacing(scale);
            }
        }
    }

    /**
     * 适应图片
     */
    public void fitSelected() {
        if (selectedBlock != null) {
            selectedBlock.clear();
        }
    }

    /**
     * 设置所有区域状态
     */
    public void setState(AbsJigsawBlock.BlockState state) {
        if (hasBlocks()) {
            for (AbsJigsawBlock block : blocks) {
                block.setBlockState(state);
            }
        }
    }

    /**
     * 设置所有区域图片圆角大小
     */
    public void setImageRound(float roundRatio) {
        if (hasBlocks()) {
            for (AbsJigsawBlock block : blocks) {
                block.setCornerRadiusRatio(roundRatio);
            }
        }
    }

    /**
     * 重置所有区域的位置
     */
    public void resetBlocks() {
        if (hasBlocks()) {
            for (AbsJigsawBlock block : blocks) {
                block.resetTransform();
            }
        }
    }

    public void recycleBlocks() {
        if (hasBlocks()) {
            for (AbsJigsawBlock block : blocks) {
                // Each block goes back to its initial transform; JigsawView calls this from
                // saveJigsaw.
                block.restoreInitialTransform();
            }
        }
    }


    /**
     * 获取区域的数量
     */
    public int getBlockCount() {
        return hasBlocks() ? blocks.length : 0;
    }

    /**
     * 获取某个区域
     */
    public AbsJigsawBlock getBlock(int index) {
        // index must lie between 0 and getBlockCount() - 1; it is not checked here.
        return blocks[index];
    }

}
