/*
 * Hosts watermark wrappers and turns touches on them into selection, dragging, pinch scaling and
 * rotate-handle gestures. onTouch is installed on wrappers and their labels, and on ACTION_DOWN it
 * picks touchedTarget and touchMode. dispatchTouchEvent first lets the children see the event,
 * then, if that target is the current selection, gives the event, stripped of this layout's
 * translation, to the scale, rotate and tap detectors. touchedTarget and touchMode last for one
 * gesture and are cleared on ACTION_UP or ACTION_CANCEL, while currentSelect persists across
 * gestures and decides which wrapper shows its decor views. The package-level transform helpers
 * all act on touchedTarget, so a target must be chosen before they run.
 */
package com.nordetix.nocrop.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.nordetix.nocrop.gesture.RotateDetector;
import com.nordetix.nocrop.manager.TextEditState;
import com.nordetix.nocrop.manager.WatermarkWrapper;
import com.nordetix.nocrop.manager.WatermarkWrapperGenerator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 负责给子元素添加touch 监听等边框信息view 容器
 *
 */

public class TouchParentLayout extends RelativeLayout implements View.OnClickListener, View.OnTouchListener {

    /**
     * Receives select, delete and edit callbacks from onTouch and onClick; it is dereferenced
     * without a null check, so it must be set before touches arrive.
     */
    TouchTargetListener targetTapListener;

    /**
     * Angles that adjustRotation pulls a rotation onto.
     */
    private static final List<Integer> SNAP_ANGLES = new ArrayList<Integer>();

    /**
     * Finger offset from the wrapper centre at the last processed point, in this layout's scaled
     * coordinates; onRotate overwrites it after every move so each step measures only the newest
     * delta.
     */
    private float startOffsetX;
    private float startOffsetY;
    /**
     * Unsnapped accumulated rotation. Only the displayed value is snapped, so small moves near a
     * snap angle still add up here and can leave the snap zone instead of being pulled back to it
     * each time.
     */
    private float rawRotation;

    private GestureDetector.SimpleOnGestureListener gestureListener = new TargetGestureListener(this);
    /**
     * Replaced by initPaint, which builds the dashed stroke settings.
     */
    Paint strokePaint = new Paint();

    /**
     * Read only in onDraw together with borderVisible.
     */
    private boolean borderHidden = false;
    private boolean borderVisible = false;

    // touchings
    int touchMode = -1;

    /**
     * Wrapper the current gesture acts on. It is set in onTouch, onClick and selectView and nulled
     * by resetTouchState, and the getters below dereference it directly.
     */
    private WatermarkWrapper touchedTarget;

    // distance from touch start to target view group's center point, for processing scale.
    private float startDistance;

    private GestureDetector gestureDetector;

    private ScaleGestureDetector scaleDetector;

    private RotateDetector dragDetector;

    /**
     * Wrapper whose decor views are visible; gesture detectors run only while it is also
     * touchedTarget.
     */
    private WatermarkWrapper currentSelect = null;

    /**
     * 当前子元素缩放比例
     */
    private float currentScale = 1f;

    static {
        // adjustRotation compares the absolute angle, so negative angles snap to the mirrored
        // values too.
        SNAP_ANGLES.add(0);
        SNAP_ANGLES.add(90);
        SNAP_ANGLES.add(180);
        SNAP_ANGLES.add(270);
    }

    /**
     * setWillNotDraw(false) is needed because a ViewGroup skips onDraw by default.
     */
    public TouchParentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
        initGestureDetectors();
        this.setWillNotDraw(false);
    }

    private void initPaint() {
        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(3);
        strokePaint.setColor(0xffff0000);
        // Dash pattern of 10 px drawn then 7 px gap, repeated, starting 1 px into the pattern.
        DashPathEffect effects = new DashPathEffect(new float[]{10, 7, 10, 7}, 1);
        strokePaint.setPathEffect(effects);
    }

    public void setTargetTapListener(TouchTargetListener touchTargetListener) {
        this.targetTapListener = touchTargetListener;
    }

    /**
     * Only a null check; it does not look at the touch mode.
     */
    final boolean checkRotationTarget(WatermarkWrapper target) {
        return target != null;
    }

    /**
     * 初始化手势监听对象
     */
    @SuppressLint("NewApi")
    private void initGestureDetectors() {
        // All three detectors are fed the same event stream together in dispatchTouchEvent.
        final Context ctx = this.getContext();
        //scale 手势监听
        scaleDetector = new ScaleGestureDetector(ctx, new TargetScaleListener(this));
        //rotate 手势监听
        dragDetector = new RotateDetector(ctx, new TargetRotateListener(this));
        //GestureDetector   手势监听 单击，双击，点击
        gestureDetector = new GestureDetector(ctx, gestureListener);
    }

    /**
     * Ends a gesture only; currentSelect and its decor views are left as they are.
     */
    public void resetTouchState() {
        if (touchMode == 2) {
        }
        touchedTarget = null;
        touchMode = -1;
    }

    Matrix scaleOnlyMatrix = null;

    /**
     * Copies this view's transform and zeroes its translation, so transformed events keep any
     * scale or rotation but not the offset. For example, a scale of 2 with a translation of (50,
     * 0) becomes a pure scale of 2, which maps (10, 10) to (20, 20). The result is cached and
     * reused while it is non-null.
     */
    private void computeScaleOnlyMatrix() {
        // root matrix from mat view.
        Matrix rootMatrix = new Matrix(getMatrix());

        // eliminating all translate data in matrix.
        float[] values = new float[9];
        rootMatrix.getValues(values);
        // left translate
        values[Matrix.MTRANS_X] = 0;
        // top translate
        values[Matrix.MTRANS_Y] = 0;

        // rebuild a sacle only matrix.
        Matrix scaleOnlyMatrix = new Matrix();
        scaleOnlyMatrix.setValues(values);

        this.scaleOnlyMatrix = scaleOnlyMatrix;
    }

    Matrix inverseMatrix = null;

    /**
     * Builds the scale-only matrix first if needed. An identity matrix is its own inverse, so the
     * same instance is shared instead of being inverted.
     */
    private void computeInverseMatrix() {
        if (scaleOnlyMatrix == null) {
            computeScaleOnlyMatrix();
        }

        if (scaleOnlyMatrix.isIdentity()) {
            this.inverseMatrix = scaleOnlyMatrix;
        } else {
            this.inverseMatrix = new Matrix();
            this.scaleOnlyMatrix.invert(this.inverseMatrix);
        }
    }

    @SuppressLint("NewApi")
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Masking removes the pointer-index bits, so multi-touch actions compare equal to the
        // plain constants.
        final int action = ev.getAction();
        final int flag = MotionEvent.ACTION_MASK & action;

        // This method will loop through all children, and find currect touched view
        // or view group to assign to touchedTarget.
        // It also uninvolved handling OnTouchListener process. TouchGestureListener will take over all.
        boolean bubbleBack = super.dispatchTouchEvent(ev);
        // If no child consumed the down, the press landed on empty space, so the selection is
        // dropped.
        if (flag == MotionEvent.ACTION_DOWN && !bubbleBack) {
            clearCurrentSelect();
        }
        // touchedTarget was just set by onTouch inside super.dispatchTouchEvent, so this check has
        // to come after that call.
        if (this.currentSelect != null && this.currentSelect == touchedTarget) {
            if (this.scaleOnlyMatrix == null || this.inverseMatrix == null) {
                computeScaleOnlyMatrix();
                computeInverseMatrix();
            }

            if (this.scaleOnlyMatrix != null) {
                // ev.transform changes the event in place after the children have already received
                // it, so only the detectors see the transformed coordinates.
                ev.transform(this.scaleOnlyMatrix);

                // dispatch events: none synchronized mode, all should be processed not overlapped
                // each other.
                scaleDetector.onTouchEvent(ev);
                dragDetector.onTouchEvent(ev);
                gestureDetector.onTouchEvent(ev);
            }

            // Returning true keeps later events of this gesture coming to this layout.
            bubbleBack = true;
        }
        // Reset comes after the detectors so they still see the final up or cancel event.
        switch (flag) {
            case MotionEvent.ACTION_UP:
                resetTouchState();
                break;

            case MotionEvent.ACTION_CANCEL:
                resetTouchState();
                break;
        }

        // Redraws whenever the event was consumed, so transform changes appear at once.
        if (bubbleBack) {
            invalidate();
        }

        return bubbleBack;
    }

    @Override
    public void addView(View child) {
        super.addView(child);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @SuppressLint("NewApi")
    @Override
    public void setRotation(float rotation) {
        super.setRotation(rotation);
    }

    @SuppressLint("NewApi")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (borderHidden || !borderVisible) {

        }
    }

    /*----------Protected Methods (Group Protected Access)----------*/

    final WatermarkWrapper getTouchedTarget() {
        return touchedTarget;
    }

    /**
     * Saving touch event entry points, which could be a start point for moving
     * or rotating.
     *
     * @param ev
     */
    final void onStartRotate(MotionEvent ev) {
        // The centre is multiplied by this layout's scaleX because incoming events were scaled by
        // scaleOnlyMatrix. Example: with rate 2, centre (100, 50) and finger (260, 120), the
        // offset is (60, 20) and startDistance is about 63.2.
        float x = ev.getX();
        float y = ev.getY();

        // scale rate of view group
        float rate = this.getScaleX();

        // notice: startOffsetX and startOffsetY here saving the view group's center point
        // distance
        startOffsetX = x - rate * getTargetViewGroupCenterX();
        startOffsetY = y - rate * getTargetViewGroupCenterY();
        // as should.
        startDistance = distanceBetween(startOffsetX, startOffsetY);
        // Seeds the unsnapped accumulator from the wrapper's current rotation.
        rawRotation = getTargetViewGroupAngle();
    }


    /*----------OnTouchEvent() group----------*/

    /*
     * Groups of ActionMasked handler.
     */
    final void onRotate(MotionEvent event) {
        float preRotation = getTargetViewGroupAngle();
        float preScale = getTargetViewGroupScale();

        float x = event.getX();
        float y = event.getY();

        // scale rate of view group
        float rate = this.getScaleX();

        //notice: offsetX and offsetY here saving the view group's center point
        // distance
        float offsetX = x - rate * getTargetViewGroupCenterX();
        float offsetY = y - rate * getTargetViewGroupCenterY();

        // Example: a previous offset of (100, 0) gives an angle of 0 and a current offset of (0,
        // 100) gives π/2. The delta is -90, so rawRotation grows by 90.
        double preAngle = Math.atan2(startOffsetY, startOffsetX);
        double currentAngle = Math.atan2(offsetY, offsetX);
        // Rotation delta in degrees between the previous and current finger angle around the
        // wrapper centre. It is subtracted from the unsnapped gesture rotation, then snapped and
        // kept within one turn.
        float angle = (float) ((preAngle - currentAngle) * 180.0 / Math.PI);

        // Scale example: preScale 1, startDistance 90 and dt 190 give 1 × 200 / 100 = 2.
        float dt = distanceBetween(offsetX, offsetY);

        /*
         * (dt + 10) / (startDistance + 10)
         *
         * Both distances are offset by 10 so that very small distances do not
         * produce large jumps in the scale ratio.
         */
        float scale = preScale * ((dt + 10) / (startDistance + 10));

        // adjusting target angle
        rawRotation = normalizeAngle(rawRotation - angle);
        // The angle is normalized before and after snapping. For example, a rawRotation of 88.5 is
        // shown as 90, and -178 is shown as -180.
        setTargetRotation(normalizeAngle(adjustRotation(rawRotation)));

        // adjusting scale
        setTargetScale(scale);

        // reset start points while every sliding completed.
        startOffsetX = offsetX;
        startOffsetY = offsetY;
        startDistance = dt;
    }

    /**
     * Euclidean length of the offset vector.
     */
    private float distanceBetween(float dx, float dy) {
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * All the target getters require a non-null touchedTarget.
     */
    @SuppressLint("NewApi")
    private float getTargetViewGroupAngle() {
        return getTouchedTarget().getWrapperView().getRotation();
    }

    @SuppressLint("NewApi")
    private float getTargetViewGroupScale() {
        return getTouchedTarget().getWrapperView().getScaleX();
    }

    @SuppressLint("NewApi")
    private float getTargetViewGroupCenterX() {
        View mvg = getTouchedTarget().getWrapperView();
        // The center is in parent coordinates, because getX includes translation; integer division
        // truncates half an odd width.
        return mvg.getX() + mvg.getWidth() / 2;
    }

    final void setTargetScale(float newScale) {

        WatermarkWrapper target = getTouchedTarget();
        View wrapperView = target.getWrapperView();
        View rotateLabel = target.getRotateView();
        View delLabel = target.getDeleteView();
        View editLabel = target.getEditView();


        Log.e("scaled", "scale size is " + newScale);
        // Enlarging: the wrapper scale is held to at most 15, or 2 for a TextEditState. The labels
        // get 1/scale of the clamped value so their on-screen size stays about constant. With
        // newScale 4 the wrapper is 4 and the labels are 0.25 (a text wrapper: 2 and 0.5).
        if (newScale > 1) {
            //scale large
            if (currentScale < 1) {
                // Switching from shrinking to enlarging clears the label translations that
                // applyMinScale set.
                resetViewScales(wrapperView, rotateLabel, delLabel, editLabel);
            }
            // Only the upper bound can take effect here, because newScale is already above 1.
            float rightScale = Math.min(Math.max(newScale, 0.3f), 15f);
            if (wrapperView instanceof TextEditState && rightScale > 2f) {
                rightScale = 2f;
            }
            float into = 1 / rightScale;
            wrapperView.setScaleX(rightScale);
            wrapperView.setScaleY(rightScale);
            if (rotateLabel != null) {
                rotateLabel.setScaleX(into);
                rotateLabel.setScaleY(into);
            }
            if (delLabel != null) {
                delLabel.setScaleX(into);
                delLabel.setScaleY(into);
            }

            if (editLabel != null) {
                editLabel.setScaleX(into);
                editLabel.setScaleY(into);
            }
            newScale = rightScale;
        } else if (newScale < 1) {
            //scale  small
            if (currentScale > 1) {
                resetViewScales(wrapperView, rotateLabel, delLabel, editLabel);
            }
            // applyMinScale reads the same target and may raise newScale to its own minimum.
            applyMinScale(newScale);


        } else {
            //scale of scale equals
            resetViewScales(wrapperView, rotateLabel, delLabel, editLabel);
        }

        // Stores the clamped value when enlarging and the requested value otherwise; it is only
        // compared with 1 to detect when the direction changes.
        currentScale = newScale;
    }

    /**
     * Besides resetting scale, this clears translations so no leftover offset from applyMinScale
     * remains.
     */
    private void resetViewScales(View wrapperView, View rotateLabel, View delLabel,
                                 View editLabel) {
        wrapperView.setScaleX(1f);
        wrapperView.setScaleY(1f);
        if (rotateLabel != null) {
            rotateLabel.setScaleX(1f);
            rotateLabel.setScaleY(1f);
            rotateLabel.setTranslationX(0);
            rotateLabel.setTranslationY(0);
        }
        if (delLabel != null) {
            delLabel.setScaleX(1f);
            delLabel.setScaleY(1f);
            delLabel.setTranslationX(0);
            delLabel.setTranslationY(0);
        }

        if (editLabel != null) {
            editLabel.setScaleX(1f);
            editLabel.setScaleY(1f);
            editLabel.setTranslationX(0);
            editLabel.setTranslationY(0);
        }
    }

    /**
     * 缩小到最小时，标签不缩小，但是会发生位移，为了不发生位移，设置最小值，标签不会发生位移。
     *
     * @param newScale
     */
    private void applyMinScale(float newScale) {
        WatermarkWrapper target = getTouchedTarget();
        View wrapperView = target.getWrapperView();
        View rotateLabel = target.getRotateView();
        View delLabel = target.getDeleteView();
        View editLabel = target.getEditView();
        // A missing label counts as 0 in both size sums.
        int rw = rotateLabel == null ? 0 : rotateLabel.getWidth();
        int rh = rotateLabel == null ? 0 : rotateLabel.getHeight();
        int ew = editLabel == null ? 0 : editLabel.getWidth();
        int eh = editLabel == null ? 0 : editLabel.getHeight();
        int dw = delLabel == null ? 0 : delLabel.getWidth();
        int dh = delLabel == null ? 0 : delLabel.getHeight();
        // The required width is the rotate label plus the wider of the edit and delete labels; the
        // required height is the delete label plus the taller of the edit and rotate labels.
        rw += Math.max(ew, dw);
        rh = dh + Math.max(eh, rh);

        // Example: labels of 40×40 and a 400×200 wrapper give minimum ratios of 0.2 and 0.4, so a
        // requested 0.3 is raised to 0.4 and each label is scaled by 2.5.
        float minWidth = (float) rw / wrapperView.getWidth();
        float minHeight = (float) rh / wrapperView.getHeight();
        if (newScale < Math.max(minWidth, minHeight)) {
            newScale = Math.max(minWidth, minHeight);
        }
        float wScale = 1 / newScale;

        wrapperView.setScaleX(newScale);
        wrapperView.setScaleY(newScale);
        if (rotateLabel != null) {
            rotateLabel.setScaleX(wScale);
            rotateLabel.setScaleY(wScale);
            // Each label is shifted by half of its growth, with a different sign pattern per
            // label. With width 40 and scale 2.5 the rotate label moves (-30, -30), the delete
            // label (30, 30) and the edit label (-30, 30).
            float transX = -(rotateLabel.getWidth() * (rotateLabel.getScaleX() - 1f)) / 2;
            float transY = -(rotateLabel.getHeight() * (rotateLabel.getScaleY() - 1f)) / 2;
            rotateLabel.setTranslationX(transX);
            rotateLabel.setTranslationY(transY);

        }
        if (delLabel != null) {
            delLabel.setScaleX(wScale);
            delLabel.setScaleY(wScale);
            float transX = delLabel.getWidth() * (delLabel.getScaleX() - 1f) / 2;
            float transY = delLabel.getHeight() * (delLabel.getScaleY() - 1f) / 2;
            delLabel.setTranslationX(transX);
            delLabel.setTranslationY(transY);
        }

        if (editLabel != null) {
            editLabel.setScaleY(wScale);
            editLabel.setScaleX(wScale);
            float transX = -editLabel.getWidth() * (editLabel.getScaleX() - 1f) / 2;
            float transY = editLabel.getHeight() * (editLabel.getScaleY() - 1f) / 2;
            editLabel.setTranslationX(transX);
            editLabel.setTranslationY(transY);
        }
    }

    /**
     * Sets an absolute rotation on the wrapper, not a delta.
     */
    private void setTargetRotation(float newRotation) {
        getTouchedTarget().getWrapperView().setRotation(newRotation);
    }

    @SuppressLint("NewApi")
    final void setTargetTranslation(float newX, float newY) {
        View view = getTouchedTarget().getWrapperView();
        view.setTranslationX(newX);
        view.setTranslationY(newY);
    }

    @SuppressLint("NewApi")
    private float getTargetViewGroupCenterY() {
        View mvg = getTouchedTarget().getWrapperView();
        return mvg.getY() + mvg.getHeight() / 2;
    }

    /**
     * Mode 1 is set for a press inside a wrapper's line bound and by selectView.
     */
    final boolean isMoving() {
        return touchMode == 1;
    }

    /**
     * Mode 2 is set when the rotate label is pressed.
     */
    final boolean isRotating() {
        return touchMode == 2;
    }

    // Used for handle ontouch of child
    @SuppressLint("NewApi")
    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        // Events here are in v's own coordinates, which is why getLineBound is tested with the raw
        // getX and getY.
        boolean bubbleBack = true;

        final int action = ev.getAction();
        final int flag = MotionEvent.ACTION_MASK & action;

        switch (flag) {
            case MotionEvent.ACTION_DOWN:
                // Finding touching target and saving touching mode.
                if (currentSelect != null && (!(v instanceof WatermarkWrapper) || ((WatermarkWrapper) v).isEditable())) {

                    if (v.getId() == WatermarkWrapperGenerator.getRotateLabelRes()) {
                        // A label's parent is cast to WatermarkWrapper, so labels must sit
                        // directly inside their wrapper.
                        touchedTarget = (WatermarkWrapper) v.getParent();
                        touchMode = 2;
                        break;
                    }
                    if (v.getId() == WatermarkWrapperGenerator.getDeleteLabelRes()) {
                        touchedTarget = (WatermarkWrapper) v.getParent();
                        touchMode = 3;
                        break;
                    }
                    if (v.getId() == WatermarkWrapperGenerator.getEditLabelRes()) {
                        touchedTarget = (WatermarkWrapper) v.getParent();
                        touchMode = 4;
                        break;
                    }
                    if (((WatermarkWrapper) v).getLineBound().contains((int) ev.getX(), (int) ev.getY())) {
                        touchedTarget = (WatermarkWrapper) v;
                        touchMode = 1;
                        targetTapListener.onTargetSelected((WatermarkWrapper) v, true);
                        break;
                    } else {
                        // A press outside the drawn bound is declined and clicks are disabled, so
                        // the down is not consumed and can reach the views underneath.
                        touchedTarget = null;
                        touchMode = -1;
                        v.setClickable(false);
                        v.setLongClickable(false);
                        bubbleBack = false;
                    }
                } else {
                    // Without an active selection, a press on the rotate label is consumed but
                    // does nothing.
                    if (v.getId() == WatermarkWrapperGenerator.getRotateLabelRes()) {
                        break;
                    } else {
                        if (((WatermarkWrapper) v).getLineBound().contains((int) ev.getX(), (int) ev.getY())) {
                            v.setOnTouchListener(null);
                            // selectView sets touchedTarget to the new selection, so
                            // dispatchTouchEvent can start dragging within this same press.
                            selectView(v);
                            targetTapListener.onTargetSelected((WatermarkWrapper) v, false);
                            break;
                        } else {
                            bubbleBack = false;
                        }
                    }

                }

            // ACTION_DOWN cases that did not break fall through to here and end at the break under
            // ACTION_MOVE.
            case MotionEvent.ACTION_POINTER_DOWN:

            case MotionEvent.ACTION_MOVE:
                // touching move, all touch events are dispatched by
                // dispatchTouchEvent.
                break;

            case MotionEvent.ACTION_UP:
                break;

            case MotionEvent.ACTION_CANCEL:
                break;
        }

        return bubbleBack;
    }

    @Override
    public void removeView(View view) {
        super.removeView(view);
    }

    // overwritting OnClickListener event for each targets.
    @Override
    public void onClick(View view) {
        // A click on the layout itself deselects; any other view that is not a label is cast and
        // selected.
        if (view == this) {
            clearCurrentSelect();
            return;
        }
        if (view.getId() == WatermarkWrapperGenerator.getDeleteLabelRes()) {
            touchedTarget = (WatermarkWrapper) view.getParent();
            targetTapListener.onTargetDeleted(touchedTarget);
        } else if (view.getId() == WatermarkWrapperGenerator.getEditLabelRes()) {
            touchedTarget = (WatermarkWrapper) view.getParent();
            // The edit label reports through the double-tap callback.
            targetTapListener.onTargetDoubleTap(touchedTarget);
        } else {
            // Hides the old selection's decor and shows the new one's. Both wrappers lose their
            // click listener and get this touch listener, so later presses go through onTouch.
            WatermarkWrapper temp = currentSelect;
            currentSelect = (WatermarkWrapper) view;
            if (temp != null) {
                temp.setDecorViewVisible(false);
                temp.getWrapperView().setOnClickListener(null);
                temp.getWrapperView().setOnTouchListener(this);
            }
            currentSelect.setDecorViewVisible(true);
            currentSelect.getWrapperView().setOnClickListener(null);
            currentSelect.getWrapperView().setOnTouchListener(this);
        }

    }

    /**
     * Same swap as onClick, but it also starts a move gesture on the new selection.
     */
    private void selectView(View view) {
        WatermarkWrapper temp = currentSelect;
        currentSelect = (WatermarkWrapper) view;
        if (temp != null) {
            temp.setDecorViewVisible(false);
            temp.getWrapperView().setOnClickListener(null);
            temp.getWrapperView().setOnTouchListener(this);
        }
        currentSelect.setDecorViewVisible(true);
        currentSelect.getWrapperView().setOnClickListener(null);
        currentSelect.getWrapperView().setOnTouchListener(this);
        touchMode = 1;
        touchedTarget = currentSelect;
    }

    public WatermarkWrapper getCurrentSelect() {
        return currentSelect;
    }

    /**
     * A null argument is ignored, so use clearCurrentSelect to deselect; gesture state is not
     * touched.
     */
    public void setCurrentSelect(WatermarkWrapper currentSelect) {
        if (currentSelect == null) return;
        WatermarkWrapper temp = this.currentSelect;
        this.currentSelect = currentSelect;
        if (temp != null) {
            temp.setDecorViewVisible(false);
            temp.getWrapperView().setOnClickListener(null);
            temp.getWrapperView().setOnTouchListener(this);
        }
        this.currentSelect.setDecorViewVisible(true);
        this.currentSelect.getWrapperView().setOnClickListener(null);
        this.currentSelect.getWrapperView().setOnTouchListener(this);
    }

    /**
     * Returns the wrapper that was selected, or null if none was.
     */
    public WatermarkWrapper clearCurrentSelect() {
        WatermarkWrapper tempSelect = null;
        if (currentSelect != null) {
            tempSelect = this.currentSelect;
            this.currentSelect = null;
        }
        if (tempSelect != null) {
            tempSelect.setDecorViewVisible(false);
            tempSelect.getWrapperView().setOnClickListener(null);
            tempSelect.getWrapperView().setOnTouchListener(this);
        }
        return tempSelect;
    }


    /*-------------Utility methods----------*/

    final float adjustRotation(float dri) {
        // Snaps within 3 degrees of a snap angle, bounds excluded, keeping the sign. For example,
        // -268.5 becomes -270, 2 becomes 0, and 93 and 45 stay unchanged.
        float adri = Math.abs(dri);
        // snap degree fix
        Float snapTarget = null;
        Iterator<Integer> itor;

        for (itor = SNAP_ANGLES.iterator(); itor.hasNext(); ) {
            int a = itor.next();
            if (adri < a + 3 && adri > a - 3) {
                snapTarget = (float) a * (dri > 0 ? 1 : -1);
                break;
            }
        }
        return (snapTarget != null) ? snapTarget : dri;
    }

    /**
     * Adjusts by 360 at most once. For example, 370 becomes 10, -365 becomes -5, and 360 or -360
     * becomes 0.
     */
    final float normalizeAngle(float angle) {
        float a = angle;

        if (a >= 360) {
            a -= 360;
        } else if (a <= -360) {
            a += 360;
        }

        return a;
    }

}
