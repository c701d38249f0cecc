/*
 * Draws a jigsaw template of image blocks and turns touch input into edits on it. A down event
 * selects the block under the finger, a one-finger drag moves the selected block's content, and a
 * pinch scales it. A tap either reports the selected block to the click listener or, in switch
 * state, swaps contents with the tapped block. onTouchEvent first picks a single or multi-pointer
 * mode from the event, then feeds the event to the gesture detector or the scale detector, and
 * redraws when either handles it. Inset and progress values live on the view, so a template set
 * later receives them too.
 */
package com.nordetix.mirrorgrid.jigsaw.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.nordetix.mirrorgrid.gesture.GestureDetector;
import com.nordetix.mirrorgrid.gesture.FlingDetector;
import com.nordetix.mirrorgrid.gesture.OnGestureListener;
import com.nordetix.mirrorgrid.gesture.OnScrollListener;
import com.nordetix.mirrorgrid.jigsaw.bean.AbsJigsawBlock;
import com.nordetix.mirrorgrid.jigsaw.bean.AbsJigsawBlock.BlockState;
import com.nordetix.mirrorgrid.jigsaw.bean.JigsawBlockGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼图视图,处理拼图view触摸事件
 */
public class JigsawView extends View implements ScaleGestureDetector.OnScaleGestureListener, OnGestureListener, OnScrollListener {

    /**
     * 拼图的三种状态
     * 1.普通态
     * 2.图片替换态
     * 3.保存
     */
    public enum JigsawState {
        /**
         * NORMAL edits blocks directly, SWITCH makes the next tap or release swap contents, and
         * SAVE is passed on to every block as BlockState.SAVE.
         */
        NORMAL, SWITCH, SAVE
    }

    private List<Bitmap> bitmaps = new ArrayList<>();
    private Paint paint;
    private JigsawBlockGroup template;
    /**
     * Kept on the view so setJigsawTemplate can apply it to each new template through
     * setAllHeartInset.
     */
    private float blockRectRound;
    /**
     * Default block progress, applied to every template when it is set and changed through
     * setBlockScale.
     */
    private float blockScale = 0.95f;
    /**
     * In SWITCH state this bitmap is drawn translucent at switchRect, which drags move;
     * resetSwitch clears both.
     */
    private Bitmap switchBitmap;
    private RectF switchRect = new RectF();

    /**
     * 手势检测器
     */
    private GestureDetector gestureDetector = new GestureDetector(getContext(), this);
    /**
     * Receives events only while touchMode is MULTI.
     */
    private ScaleGestureDetector scaleDetector = new ScaleGestureDetector(getContext(), this);
    private FlingDetector flingDetector = new FlingDetector(getContext(), this);

    /*触摸模式和jigsaw状态*/
    private TouchMode touchMode = TouchMode.NONE;
    /**
     * Changes only through setJigsawState, which ignores calls while no template is set.
     */
    private JigsawState jigsawState = JigsawState.NORMAL;

    /**
     * Notified after every scale step and every handled scroll step.
     */
    private OnJigsawBlockScrollListener scrollListener;


    public JigsawView(Context context) {
        super(context);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);
    }

    public JigsawBlockGroup getJigsawTemplate() {
        return template;
    }

    /**
     * 设置拼图模板,并将rect圆角值与选择的rect圆角值同步
     *
     * @param template 模板
     */
    public void setJigsawTemplate(JigsawBlockGroup template) {
        this.template = template;
        // The template argument must not be null, since both setters are called on it.
        this.template.setAllHeartInset(blockRectRound);
        this.template.setAllBlockProgress(blockScale);
        invalidate();
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        if (template != null) {
            // The factor is the span ratio since the previous scale event, so 1.05 means the
            // fingers spread 5% further apart; it goes straight to the template.
            template.scaleSelected(detector.getScaleFactor());

            if (scrollListener != null) {
                scrollListener.onBlockScroll();
            }
        }
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true lets the scale gesture continue so that onScale receives its updates.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {

    }

    /**
     * 触摸时选定包含点击点的拼图块
     */
    @Override
    public boolean onDown(MotionEvent ev) {
        // In NORMAL the template decides by hit-testing its blocks, in SWITCH the down is always
        // taken, and in SAVE handled stays false.
        boolean handled = false;
        if (jigsawState == JigsawState.NORMAL) {
            if (template != null) {
                handled = template.handleTouch(ev, true);
            }

        } else if (jigsawState == JigsawState.SWITCH) {

            handled = true;

        }
        return handled;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (template != null) {
            // The selection comes from the template's hit test made during onDown.
            AbsJigsawBlock selectedBlock = template.getSelectedBlock();
            // swap
            if (jigsawState == JigsawState.SWITCH) {

                AbsJigsawBlock findBlock = template.findBlockAt(e);
                // Tapping empty space or the selected block itself swaps nothing, but the state
                // still returns to NORMAL.
                if (selectedBlock != null && findBlock != null
                        && findBlock != selectedBlock) {
                    template.swapContents(selectedBlock, findBlock);
                }
                //无论是否替换,一律设置为普通态
                setJigsawState(JigsawState.NORMAL);

            } else if (jigsawState == JigsawState.NORMAL) {

                if (clickListener != null && selectedBlock != null) {
                    // Raw coordinates are screen-relative, so the listener gets positions outside
                    // the view's own frame.
                    clickListener.onBlockClick(selectedBlock, e.getRawX(), e.getRawY());
                }
            }
        }
        return true;
    }

    /**
     * 滚动时移动选定块或替换图
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        boolean handled = false;
        if (template != null) {
            if (jigsawState == JigsawState.NORMAL) {
                if (touchMode == TouchMode.SINGLE) {
                    // Scroll distances are the previous position minus the current one, so they
                    // are negated to follow the finger: a 10px drag to the right gives distanceX
                    // -10 and moves the content +10. Only SINGLE mode moves blocks.
                    template.moveSelected(-distanceX, -distanceY);
                }
            } else if (jigsawState == JigsawState.SWITCH) {

                // The overlay moves only once it has a bitmap and a non-empty rect.
                if (switchBitmap != null && !switchRect.isEmpty()) {
                    switchRect.offset(-distanceX, -distanceY);
                }

            }

            if (scrollListener != null) {
                scrollListener.onBlockScroll();
            }

            handled = true;
        }
        return handled;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    /**
     * up点时替换选定块与点击到的块内容
     */
    @Override
    public boolean onUp(MotionEvent e) {
        //释放时判断是否是替换状态//切换图片
        if (jigsawState == JigsawState.SWITCH) {
            // The overlay is cleared first so the redraw after this event no longer shows it.
            resetSwitch();

            if (template != null) {
                AbsJigsawBlock blockAt = template.findBlockAt(e);
                AbsJigsawBlock selectedBlock = template.getSelectedBlock();

                // Same rule as a tap: a swap happens only between two different, existing blocks.
                if (selectedBlock != null && blockAt != null && blockAt != selectedBlock) {
                    template.swapContents(selectedBlock, blockAt);
                }

                //无论是否替换,一律设置为普通态
                setJigsawState(JigsawState.NORMAL);
            }
        }

        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (template != null) {
            template.draw(canvas, paint);
        }
        // Drawn after the template so it sits on top, at alpha 100 of 255 (about 39%). The alpha
        // is then restored because the same paint draws the blocks on the next frame.
        if (jigsawState == JigsawState.SWITCH && switchBitmap != null && !switchRect.isEmpty()) {
            paint.setAlpha(100);
            canvas.drawBitmap(switchBitmap, null, switchRect, paint);
            paint.setAlpha(255);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;
        if (template != null) {
            // The mode is updated before dispatch, so a down event already goes to the right
            // detector. Without a template no event is consumed.
            touchMode = resolveTouchMode(event);
            handled = dispatchTouch(event);
        }
        if (handled) {
            // Any handled event triggers a redraw, because moves, scales and swaps all change what
            // the template draws.
            postInvalidate();
        }
        return handled;
    }

    /**
     * 处理器只在单点触摸与多点触摸间适配
     */
    private TouchMode resolveTouchMode(MotionEvent event) {
        // Other actions, UP and POINTER_UP included, keep the current mode, so once a second
        // finger lands the gesture stays MULTI until the next ACTION_DOWN.
        TouchMode mode = touchMode;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                mode = TouchMode.MULTI;

                // Disabled while several fingers are down; it is re-enabled only by the next
                // ACTION_DOWN outside SWITCH state.
                gestureDetector.setEnabled(false);
                break;
            case MotionEvent.ACTION_DOWN:
                mode = TouchMode.SINGLE;

                // In SWITCH state the gesture detector stays disabled for the whole gesture.
                if (jigsawState == JigsawState.SWITCH) {
                    gestureDetector.setEnabled(false);
                } else {

                    gestureDetector.setEnabled(true);
                }
                break;
        }
        return mode;
    }

    private boolean dispatchTouch(MotionEvent event) {

        boolean handled = false;
        // NONE, the mode before the first touch, reaches neither detector and returns false.
        switch (touchMode) {
            case SINGLE:
                handled = gestureDetector.onTouchEvent(event);
                break;
            case MULTI:
                handled = scaleDetector.onTouchEvent(event);
                break;
        }

        return handled;
    }

    //设置拼图边框宽度
    public void setJigsawBoarderWidth(int width) {
        if (template != null) {
            template.setAllBlockStrokeWidth(width);
            postInvalidate();
        }
    }

    //设置拼图边框颜色
    public void setJigsawBoarderColor(int color) {
        if (template != null) {
            template.setAllBlockColor(color);
            postInvalidate();
        }
    }

    // 设置图片圆角大小
    public void setBlockRectRound(float newRound) {
        // Stored even without a template so that a later setJigsawTemplate applies it.
        this.blockRectRound = newRound;
        if (template != null) {
            template.setAllHeartInset(newRound);
            postInvalidate();
        }
    }

    public void setSelectedJigsawImage(String path) {
        if (template != null) {
            template.setSelectedImagePath(path);
            postInvalidate();
        }
    }

    public void setSelectedJigsawBlockBitmapOnly(Bitmap bitmap) {
        if (template != null) {
            template.setSelectedBitmap(bitmap);
            postInvalidate();
        }
    }

    public Bitmap getSelectedJigsawBlockBitmap() {
        return template != null ? template.getSelectedBitmap() : null;
    }

    public String getSelectedJigsawBlockImagePath() {
        return template != null ? template.getSelectedImagePath() : null;
    }


    /**
     * 目前不做任何处理
     */
    public void setSelectJigsawBlockBitmapOnly(Bitmap bitmap) {
        if (template != null) {
        }
    }

    //将替换参数置空
    private void resetSwitch() {
        switchBitmap = null;
        switchRect.setEmpty();
    }

    public void setBlockScale(float f) {
        // Stored even without a template so that a later setJigsawTemplate applies it as block
        // progress.
        this.blockScale = f;
        if (template != null) {
            template.setAllBlockProgress(f);
            postInvalidate();
        }
    }

    public float getBlockRectRound() {
        return blockRectRound;
    }

    public float getBlockScale() {
        return blockScale;
    }

    private OnJigsawBlockClickListener clickListener;

    public void setOnJigsawBlockClickListener(OnJigsawBlockClickListener l) {
        this.clickListener = l;
    }

    public void setOnJigsawBlockScrollListener(OnJigsawBlockScrollListener listener) {
        this.scrollListener = listener;
    }


    /**
     * 调用该方法设置拼图此时的状态
     */
    public void setJigsawState(JigsawState state) {
        // With no template the call is dropped and jigsawState keeps its old value. Otherwise each
        // view state maps to the block state of the same name and is applied to all blocks.
        if (template != null) {
            this.jigsawState = state;

            BlockState blockState = BlockState.NORMAL;
            if (this.jigsawState == JigsawState.SWITCH) {
                blockState = BlockState.SWITCH;

            } else if (this.jigsawState == JigsawState.SAVE) {
                blockState = BlockState.SAVE;
            }
            template.setAllBlockState(blockState);
            postInvalidate();
        }
    }

    public JigsawState getJigsawState() {
        return jigsawState;
    }
}
