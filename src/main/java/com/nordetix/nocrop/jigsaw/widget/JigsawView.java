/*
 * Draws a JigsawTemplate and turns touch gestures into edits on its selected block. While a
 * template is set, each event goes to a gesture detector, a scale detector and a rotate detector.
 * In NORMAL state a down selects the block under the finger, a one-finger drag moves its image,
 * pinch and twist scale and rotate it, and a tap reports the selection to the listener. A long
 * press on a non-empty selected block enters SWITCH state, where a translucent copy of its bitmap
 * follows the finger; lifting or tapping over another block swaps their images before NORMAL
 * returns. Block rounding and spacing are remembered here and pushed into each template that is
 * set.
 */
package com.nordetix.nocrop.jigsaw.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.nordetix.nocrop.AppConfig;
import com.nordetix.nocrop.gesture.GestureDetector2;
import com.nordetix.nocrop.gesture.OnGestureListener;
import com.nordetix.nocrop.gesture.RotateDetector;
import com.nordetix.nocrop.gesture.RotateListener;
import com.nordetix.nocrop.jigsaw.bean.AbsJigsawBlock;
import com.nordetix.nocrop.jigsaw.bean.AbsJigsawBlock.BlockState;
import com.nordetix.nocrop.jigsaw.bean.JigsawTemplate;

/**
 * 类作用: 拼图区域
 */
public class JigsawView extends View implements ScaleGestureDetector.OnScaleGestureListener, OnGestureListener, RotateListener {

    /**
     * setJigsawState maps each value to the block state of the same name on every block.
     */
    public enum JigsawState {

        /** 正常 */
        NORMAL,

        /** 切换 */
        SWITCH,

        /** 保存 */
        SAVE
    }

    private JigsawTemplate jigsawTemplate;

    private Paint paint;

    /* 移动监听器 */
    private OnBlockMoveListener listener;

    /* 拖动的图 */
    private Bitmap dragBitmap;

    /* 拖动的区域 */
    private RectF dragRect = new RectF();

    /**
     * Kept even while no template is set, so setJigsawTemplate can apply rounding and spacing to
     * each new template; spacing starts at 0.95.
     */
    private float blockRound;

    private float blockScale = 0.95f;

    /**
     * Field initialisers run after View's constructor, so getContext() already returns the context
     * here.
     */
    private GestureDetector2 gestureDetector = new GestureDetector2(getContext(), this);

    private ScaleGestureDetector scaleDetector = new ScaleGestureDetector(getContext(), this);

    private RotateDetector rotateDetector = new RotateDetector(getContext(), this);

    /**
     * SINGLE from the first finger down, MULTI once another pointer lands; only SINGLE lets a
     * scroll move the image.
     */
    private TouchMode touchMode = TouchMode.NONE;

    private JigsawState state = JigsawState.NORMAL;

    private float imageRound = 0;

    public JigsawView(Context context) {
        super(context);
        initPaint();
    }

    private void initPaint() {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        paint = new Paint();
        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);
    }

    public JigsawTemplate getJigsawTemplate() {
        return jigsawTemplate;
    }

    /**
     * The template must be non-null. The remembered rounding and spacing are pushed into it before
     * redrawing.
     */
    public void setJigsawTemplate(JigsawTemplate jigsawTemplate) {
        this.jigsawTemplate = jigsawTemplate;
        this.jigsawTemplate.setBlockRound(blockRound);
        this.jigsawTemplate.setBlockScale(blockScale);
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Reset each frame because blocks change the shared paint's style, colour, alpha, stroke
        // width and path effect while drawing.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        if (jigsawTemplate != null) {
            jigsawTemplate.draw(canvas, paint);
        }
        // The drag preview is drawn after all blocks, on top of them, at alpha 100 out of 255.
        if (state == JigsawState.SWITCH && dragBitmap != null
                && !dragRect.isEmpty()) {
            paint.setAlpha(100);
            canvas.drawBitmap(dragBitmap, null, dragRect, paint);
            paint.setAlpha(255);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;
        if (jigsawTemplate != null) {
            // The mode is updated before the detectors run, so their callbacks for this same event
            // see it.
            touchMode = updateTouchMode(event);
            handled = dispatchDetectors(event);
        }
        if (handled) {
            postInvalidate();
        }
        // Without a template this returns false, so the view does not claim the gesture.
        return handled;
    }

    private TouchMode updateTouchMode(MotionEvent event) {
        TouchMode touchMode = this.touchMode;
        // Long press is off during a swap and once a second finger lands, so a pinch cannot start
        // swap mode.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchMode = TouchMode.SINGLE;
                if (state == JigsawState.SWITCH) {
                    gestureDetector.setIsLongpressEnabled(false);
                } else {
                    gestureDetector.setIsLongpressEnabled(true);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                touchMode = TouchMode.MULTI;
                gestureDetector.setIsLongpressEnabled(false);
                break;
        }
        return touchMode;
    }

    private boolean dispatchDetectors(MotionEvent event) {
        boolean handled = false;
        // Using |= rather than || ensures all detectors see every event.
        handled |= gestureDetector.onTouchEvent(event);
        handled |= scaleDetector.onTouchEvent(event);
        handled |= rotateDetector.onTouchEvent(event);
        return handled;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        boolean handled = false;
        // In NORMAL a down selects the block under the finger, or clears the selection on a miss,
        // and reports whether it hit. In SWITCH the down is always claimed.
        if (state == JigsawState.NORMAL) {
            if (jigsawTemplate != null) {
                handled = jigsawTemplate.handleTouch(e, true);
            }
        } else if (state == JigsawState.SWITCH) {
            handled = true;
        }
        return handled;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (jigsawTemplate != null) {
            AbsJigsawBlock block = jigsawTemplate.getSelectedBlock();
            // 交换两个块的图
            if (state == JigsawState.SWITCH) {
                // A tap in SWITCH swaps with the block under it only when both blocks exist and
                // differ. It returns to NORMAL in every case.
                AbsJigsawBlock block2 = jigsawTemplate.findBlockAt(e);
                if (block != null && block2 != null
                        && block2 != block) {
                    jigsawTemplate.swapBlocks(block, block2);
                }
                setJigsawState(JigsawState.NORMAL);
            } else if (state == JigsawState.NORMAL) {
                if (listener != null && block != null) {
                    // Screen-absolute raw coordinates are passed, not view-local ones.
                    listener.onBlockMove(block, e.getRawX(), e.getRawY());
                }
            }
        }
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        boolean handled = false;
        if (jigsawTemplate != null) {
            // 移动图像
            if (state == JigsawState.NORMAL) {
                // The same negated deltas move the selected image in NORMAL or the drag preview in
                // SWITCH. After a second finger has landed in this gesture, a scroll leaves the
                // image alone.
                if (touchMode == TouchMode.SINGLE) {
                    jigsawTemplate.moveSelected(-distanceX, -distanceY);
                }
            } else if (state == JigsawState.SWITCH) {
                if (dragBitmap != null && !dragRect.isEmpty()) {
                    dragRect.offset(-distanceX, -distanceY);
                }
            }
            handled = true;
        }

        return handled;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        if (touchMode == TouchMode.SINGLE && jigsawTemplate != null) {
            // onDown has already selected the block under the finger, so swap mode starts only
            // when that block exists and is not empty.
            if (jigsawTemplate.getSelectedBlock() != null && !jigsawTemplate.getSelectedBlock().isEmpty()) {
                setJigsawState(JigsawState.SWITCH);
                startDrag(e);
                postInvalidate();
            }
        }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onUp(MotionEvent e) {
        if (state == JigsawState.SWITCH) {
            // The preview is cleared first. Lifting over another block swaps images, while lifting
            // over the same block or outside all blocks still returns to NORMAL.
            clearDrag();
            if (jigsawTemplate != null) {
                AbsJigsawBlock block = jigsawTemplate.findBlockAt(e);
                AbsJigsawBlock selected = jigsawTemplate.getSelectedBlock();
                if (selected != null && block != null
                        && block != selected) {
                    jigsawTemplate.swapBlocks(selected, block);
                }
                setJigsawState(JigsawState.NORMAL);
            }
        }

        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        if (jigsawTemplate != null) {
            // The detector's factor is relative to its previous event, so successive calls
            // compound on the block.
            jigsawTemplate.scaleSelected(detector.getScaleFactor());
        }
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {

    }

    @Override
    public boolean onRotate(RotateDetector detector) {
        if (jigsawTemplate != null) {
            jigsawTemplate.rotateSelected(detector.getRotation());
        }
        return true;
    }

    @Override
    public boolean onRotateBegin(RotateDetector detector) {
        return true;
    }

    @Override
    public void onRotateEnd(RotateDetector detector) {

    }

    public void setJigsawBoarderWidth(int width) {
        if (jigsawTemplate != null) {
            jigsawTemplate.setBorderWidth(width);
            postInvalidate();
        }
    }

    public void setJigsawBoarderColor(int color) {
        if (jigsawTemplate != null) {
            jigsawTemplate.setBorderColor(color);
            postInvalidate();
        }
    }

    public void setBlockRectRound(float offsetRatio) {
        this.blockRound = offsetRatio;
        if (jigsawTemplate != null) {
            jigsawTemplate.setBlockRound(offsetRatio);
            postInvalidate();
        }
    }

    public void setSelectedJigsawImage(String path) {
        if (jigsawTemplate != null) {
            jigsawTemplate.setSelectedImagePath(path);
            postInvalidate();
        }
    }

    public void setSelectedJigsawBitmap(Bitmap bitmap, boolean isCameRatio) {

        if (jigsawTemplate != null) {
            jigsawTemplate.setSelectedBitmap(bitmap, isCameRatio);
            postInvalidate();
        }
    }


    /**
     * 获取选中块的bitmap
     */
    public Bitmap getSelectedJigsawBlockBitmap() {
        return jigsawTemplate != null ? jigsawTemplate.getSelectedBitmap() : null;
    }

    /**
     * 获取选中块的图片地址
     */
    public String getSelectedJigsawBlockImagePath() {
        return jigsawTemplate != null ? jigsawTemplate.getSelectedImagePath() : null;
    }

    public String getSelectedFilterBlockImagePath(){
        // Builds a path in AppConfig.filterTempDir from the last '/' segment of the selected image
        // path, slash included: a/b/c.jpg gives filterTempDir + "/c.jpg".
        return jigsawTemplate != null ? AppConfig.filterTempDir+getSelectedJigsawBlockImagePath().substring(getSelectedJigsawBlockImagePath().lastIndexOf("/")) : null;
    }

    public void setmNormalFiterBitmap(Bitmap bitmap){
        if (jigsawTemplate != null) {
            jigsawTemplate.setNormalFilterBitmap(bitmap);
        }
    }

    public void setSelectJigsawBlockBitmapOnly(Bitmap bitmap) {
        if (jigsawTemplate != null) {
        }
    }


    private void startDrag(MotionEvent event) {
        Bitmap selected = jigsawTemplate.getSelectedBitmap();
        if (selected != null) {
            // Example: a 1200x800 bitmap gives min(0.333, 0.5), so the preview is 400x266; the
            // integer halves 200 and 133 centre it on the finger.
            float scale = Math.min(400f / selected.getWidth(), 400f / selected.getHeight());
            // The preview shares the selected block's bitmap object rather than a copy.
            dragBitmap = selected;
            float x = event.getX();
            float y = event.getY();
            int width = (int) (scale * dragBitmap.getWidth());
            int height = (int) (scale * dragBitmap.getHeight());
            dragRect.set(x - width / 2, y - height / 2,
                    x + width / 2, y + height / 2);
        }

    }

    private void clearDrag() {
        this.dragBitmap = null;
        this.dragRect.setEmpty();
    }

    public void setBlockScale(float scale) {
        this.blockScale = scale;
        if (jigsawTemplate != null) {
            jigsawTemplate.setBlockScale(scale);
            postInvalidate();
        }
    }

    public float getBlockRectRound() {
        return blockRound;
    }

    public float getBlockScale() {
        return blockScale;
    }

    public void setOnJigsawBlockClickListener(OnBlockMoveListener listener) {
        this.listener = listener;
    }

    /**
     * 选中块适应图片
     */
    public void fitJigsaw() {
        if (jigsawTemplate != null) {
            jigsawTemplate.fitSelected();
            postInvalidate();
        }
    }

    /**
     * 设置拼图块状态
     */
    public void setJigsawState(JigsawState state) {
        // Ignored while no template is set, leaving state unchanged.
        if (jigsawTemplate != null) {
            this.state = state;
            BlockState blockState = BlockState.NORMAL;
            if (this.state == JigsawState.SWITCH) {
                blockState = BlockState.SWITCH;
            } else if (this.state == JigsawState.SAVE) {
                blockState = BlockState.SAVE;
            }
            jigsawTemplate.setState(blockState);
            postInvalidate();
        }
    }

    /**
     * 获取拼图块状态
     */
    public JigsawState getJigsawState() {
        return this.state;
    }

    /**
     * 设置图片圆角比例
     */
    public void setImageRound(float roundRatio) {
        this.imageRound = roundRatio;
        if (jigsawTemplate != null) {
            jigsawTemplate.setImageRound(roundRatio);
            postInvalidate();
        }
    }

    public float getImageRound() {
        return imageRound;
    }

    /**
     * 获取拼图区域的数量
     */
    public int getJigsawBlockCount() {
        return jigsawTemplate != null ? jigsawTemplate.getBlockCount() : 0;
    }

    /**
     * 获取某个拼图区域
     */
    public AbsJigsawBlock getBlock(int index) {
        // index must lie between 0 and getJigsawBlockCount() - 1.
        return jigsawTemplate != null ? jigsawTemplate.getBlock(index) : null;
    }


    /**
     * 重置拼图块位置
     */
    public void resetJigsaw() {
        if (jigsawTemplate != null) {
            jigsawTemplate.resetBlocks();
            postInvalidate();
        }
    }

    public void saveJigsaw() {
        if (jigsawTemplate != null) {
            // recycleBlocks restores every block's initial transform; this does not switch to SAVE
            // state.
            jigsawTemplate.recycleBlocks();
            postInvalidate();
        }
    }
}
