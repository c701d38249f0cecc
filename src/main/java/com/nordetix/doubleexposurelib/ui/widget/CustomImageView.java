/*
 * Draws one bitmap through a transform matrix and lets touch gestures pan it, pinch-zoom it and,
 * when enabled, rotate it. onTouchEvent sets a touch mode on down, pointer-down and up. On each
 * move it rebuilds imageMatrix from savedMatrix, then feeds the GestureDetector and, when panning
 * is allowed, shifts the image so that it covers the view or sits centred. applyScaleType fits the
 * bitmap by FIT_CENTER or CENTER_CROP whenever the bitmap or the view size changes, and takes that
 * fitted scale as minScale, with maxScale three times it. The held bitmap is recycled on detach.
 */
package com.nordetix.doubleexposurelib.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView.ScaleType;

import com.nordetix.doubleexposurelib.common.BitmapUtil;

/**
 * 图片展示
 * <p>
 * 1.支持按照原图片比例显示<br>
 * 2.支持图片缩放<br>
 * 3.支持图片旋转<br>
 * 4.支持图片拖动<br>
 * Note:此基础类与{@link android.widget.ImageView}同样，没有加入返回{@link android.graphics.Bitmap}对象大小的接口
 */
public class CustomImageView extends View {

    private static final ScaleType DEFAULT_SCALE_TYPE = ScaleType.CENTER_CROP;

    protected Bitmap bitmap;

    /**
     * 当前图片的变换矩阵
     */
    protected Matrix imageMatrix;

    /**
     * Snapshot of imageMatrix taken when a drag or pinch starts. Each move rebuilds the matrix
     * from it, so movement is measured from the start of the gesture, not from the previous event.
     */
    private Matrix savedMatrix;

    /**
     * 上一次触摸点坐标
     */
    private PointF lastTouch;

    /**
     * 两指中心坐标
     */
    private PointF midPoint;

    /**
     * 触摸模式(0：无触摸，1：拖动，2：缩放或旋转)
     */
    private int touchMode = 0;

    /**
     * Holds the two pointers' positions from pointer-down and is cleared on down and up. Rotation
     * is applied only while it is non-null.
     */
    private float[] pointerCoords = null;

    /**
     * 两指触摸点绘制成的线与水平x轴的夹角(保存上一次的角度)
     */
    private float oldAngle = 0;

    /**
     * 两指触摸点之间的距离(保存上一次的值)
     */
    private float oldDistance = 0f;

    /**
     * 两指之间距离的最小值，小于这个值时不做缩放
     */
    private float minDistance = 10f;

    protected Paint paint;

    /**
     * Overwritten by applyScaleType with the fitted scale, so a pinch cannot shrink the image
     * below its fitted size.
     */
    protected float minScale = 1f;

    /**
     * Set to three times minScale by applyScaleType. Until a bitmap is fitted, both stay at 1 and
     * the clamp allows no zoom.
     */
    private float maxScale = 1f;

    /**
     * Copy of imageMatrix taken at the last single-finger down, for hasMatrixChanged. It is null
     * until the first touch.
     */
    protected Matrix startMatrix = null;

    private boolean supportZoom = true;

    private boolean supportRotate = false;
    /**
     * 是否支持调整位置，支持旋转时不生效
     */
    private boolean supportAdjustPan = true;

    /**
     * 是否支持屏幕触摸事件
     */
    private boolean supportTouchEvent = true;

    /**
     * 图片显示模式
     */
    private ScaleType scaleType = DEFAULT_SCALE_TYPE;

    protected GestureDetector gestureDetector;

    protected CustomImageViewListener listener;

    private PointF offsetPoint;
    // -----------------------------------------------------构造方法-----------------------------------------------------//

    public CustomImageView(Context context) {

        this(context, null);
    }

    public CustomImageView(Context context, AttributeSet attrs) {

        this(context, attrs, 0);
    }

    public CustomImageView(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        initialize();
    }

    private void initialize() {

        setWillNotDraw(false);
        paint = new Paint();
        // Filtering smooths the bitmap when the matrix scales or rotates it.
        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);
        // 初始化变量
        savedMatrix = new Matrix();
        imageMatrix = new Matrix();
        lastTouch = new PointF();
        midPoint = new PointF();
        offsetPoint = new PointF();
        gestureDetector = new GestureDetector(getContext(), new CustomImageViewGestureListener(this));
    }

    // -----------------------------------------------------绘制相关-----------------------------------------------------//
    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        if (bitmap != null) {
            canvas.drawBitmap(bitmap, imageMatrix, paint);
        }
    }

    // -----------------------------------------------------触摸事件处理-----------------------------------------------------//

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!supportTouchEvent) {
            // With touch disabled the event goes to default View handling and no gesture state
            // changes.
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            // Falls through into ACTION_POINTER_UP, so lifting the last finger both notifies the
            // listener and ends the gesture. Lifting one of two fingers also sets mode 0, so the
            // remaining finger does not drag until a new down.
            case MotionEvent.ACTION_UP:
                if (listener != null) {
                    listener.onTouchUp();
                }
            case MotionEvent.ACTION_POINTER_UP:

                endTouch(event);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                beginPinch(event);
                break;
            case MotionEvent.ACTION_DOWN:
                startTouch(event);
                if (listener != null) {
                    listener.onTouchDown();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                handleTouchMove(event);
                break;

        }
        // The detector sees every event, including those already handled above.
        gestureDetector.onTouchEvent(event);
        // Runs after every event, moves included, so the image is held in bounds throughout the
        // gesture and not only on release.
        if (canPan()) {
            constrainToBounds();
        }
        invalidate();
        // Consumes every event so that the following move and up events keep arriving.
        return true;
    }

    private void startTouch(MotionEvent event) {
        // A separate copy, so later changes to imageMatrix leave this baseline untouched.
        this.startMatrix = new Matrix(imageMatrix);
        savedMatrix.set(imageMatrix);
        lastTouch.set(event.getX(), event.getY());
        setTouchMode(1);
        pointerCoords = null;
    }

    private void beginPinch(MotionEvent event) {
        // Fingers closer than minDistance leave the mode unchanged, so the gesture keeps dragging.
        // Pointer positions and the angle are still recorded.
        oldDistance = spacing(event);
        if (oldDistance > minDistance) { // 确保两指距离足够远
            savedMatrix.set(imageMatrix);
            computeMidPoint(midPoint, event);
            setTouchMode(2);
        }
        pointerCoords = new float[4];
        pointerCoords[0] = event.getX(0);
        pointerCoords[1] = event.getX(1);
        pointerCoords[2] = event.getY(0);
        pointerCoords[3] = event.getY(1);
        oldAngle = rotationAngle(event);
    }

    private void handleTouchMove(MotionEvent event) {
        switch (touchMode) {
            case 1: // 单指拖动
                // Starts again from the gesture-start matrix and applies the whole offset since
                // the down, so earlier moves are not counted twice.
                imageMatrix.set(savedMatrix);
                float deltaX = event.getX() - lastTouch.x;
                float deltaY = event.getY() - lastTouch.y;
                imageMatrix.postTranslate(deltaX, deltaY);
                offsetPoint.offset(deltaX, deltaY);
                break;
            case 2: // 两指操作
                if (supportZoom) {
                    float newDist = spacing(event);
                    if (newDist > minDistance) {
                        imageMatrix.set(savedMatrix);
                        // Ratio of the current finger spacing to the spacing at pointer-down. For
                        // example, fingers moving from 100 px to 150 px apart give 1.5.
                        float scale = newDist / oldDistance;

                        // 限制最小和最大缩放比例
                        float currentScale = BitmapUtil.getScale(imageMatrix);
                        // currentScale is read from the reset matrix. Example: with minScale 0.5,
                        // maxScale 1.5, currentScale 1.0 and a ratio of 2.0, the total of 2.0
                        // exceeds 1.5, so scale becomes 1.5 / 1.0 = 1.5.
                        float newTotalScale = currentScale * scale;
                        if (newTotalScale < minScale) {
                            scale = minScale / currentScale;
                        }

                        if (newTotalScale > maxScale) {
                            scale = maxScale / currentScale;
                        }
                        imageMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                    }
                }
                // The angle is measured against the angle at pointer-down, and the pivot is the
                // view centre, not the finger midpoint. Two pointers are needed because
                // rotationAngle reads pointer 1.
                if (supportRotate && pointerCoords != null && event.getPointerCount() >= 2) {
                    float newAngle = rotationAngle(event);
                    float angle = newAngle - oldAngle;
                    imageMatrix.postRotate(angle, getMeasuredWidth() / 2, getMeasuredHeight() / 2);
                }
                break;

        }
    }

    /**
     * 设置触摸模式
     * 0:无触摸，1:单指触摸移动，2:多指触摸缩放
     */
    private void setTouchMode(int touchMode) {
        this.touchMode = touchMode;
    }

    private void endTouch(MotionEvent event) {
        setTouchMode(0);
        pointerCoords = null;
    }

    private float spacing(MotionEvent event) {
        // Reads pointers 0 and 1 only, so it needs at least two pointers.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    // 计算两指中心点
    private void computeMidPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    /** 计算两指手势的旋转角度 */
    private float rotationAngle(MotionEvent event) {
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        // atan2 of the vector from pointer 1 to pointer 0, converted to degrees between -180 and
        // 180.
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }

    // -----------------------------------------------------变换相关类-----------------------------------------------------//

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {

        super.onSizeChanged(w, h, oldw, oldh);
        // Refits the image on every size change, which discards any pan or zoom.
        applyScaleType();
    }

    /** 保证View显示出来的图片始终会占满屏幕 */
    private void constrainToBounds() {
        // Treats the image as unrotated with equal x and y scale, reading only the translation and
        // the x scale. canPan turns this off whenever rotation is allowed.
        if (bitmap != null) {
            RectF rectDst = new RectF();
            rectDst.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
            float[] matrixValue = new float[9];
            imageMatrix.getValues(matrixValue);
            float right = matrixValue[Matrix.MTRANS_Y];
            float left = matrixValue[Matrix.MTRANS_X];
            float s = matrixValue[Matrix.MSCALE_X];
            float scaledHeight = bitmap.getHeight() * s;
            float scaledWidth = bitmap.getWidth() * s;
            float b = scaledHeight + right;
            float r = scaledWidth + left;

            RectF rectSrc = new RectF(left, right, r, b);
            float deltaX = 0, deltaY = 0;
            // Each pair holds the shifts that would line one image edge up with the matching view
            // edge. Example for a view 1000 tall and an image spanning 20 to 1100: the shifts are
            // -20 and -100, and the larger one, -20, is negative, so the image moves up 20. A
            // positive smaller shift means a gap at the bottom and moves the image down by that
            // amount.
            float top = Math.min((rectDst.bottom - rectSrc.bottom), (rectDst.top - rectSrc.top));
            float buttom = Math.max((rectDst.bottom - rectSrc.bottom), (rectDst.top - rectSrc.top));
            float leftf = Math.min((rectDst.left - rectSrc.left), (rectDst.right - rectSrc.right));
            float rightf = Math.max((rectDst.left - rectSrc.left), (rectDst.right - rectSrc.right));
            if (top > 0) {
                deltaY += top;
            }
            if (buttom < 0) {
                deltaY += buttom;
            }
            if (leftf > 0) {
                deltaX += leftf;
            }
            if (rightf < 0) {
                deltaX += rightf;
            }
            // An image narrower than the view is centred instead, replacing any edge shift.
            // Example: width 400 in a 1000-wide view with left at 50 gives deltaX = -50 + 300 =
            // 250, which puts left at 300.
            if (scaledWidth < rectDst.width()) {
                deltaX = -left + (rectDst.width() - scaledWidth) / 2;
            }
            if (scaledHeight < rectDst.height()) {
                deltaY = -right + (rectDst.height() - scaledHeight) / 2;
            }
            imageMatrix.postTranslate(deltaX, deltaY);
        }
    }

    public void setScaleType(ScaleType type) {

        scaleType = type;
        // Only FIT_CENTER and CENTER_CROP are accepted, and only checked when a bitmap is present.
        // Without one, any type is stored and applyScaleType rejects it later.
        if (bitmap != null) {
            switch (scaleType) {
                case FIT_CENTER:
                case CENTER_CROP:
                    applyScaleType();
                    break;
                default:
                    throw new IllegalArgumentException("目前只支持FIT_CENTER和CENTER_CROP类型");
            }
        }
    }

    /**
     * 调整图片的显示模式
     */
    protected void applyScaleType() {
        if (bitmap != null) {
            switch (scaleType) {
                case FIT_CENTER:
                    fitCenter(imageMatrix, bitmap, getMeasuredWidth(), getMeasuredHeight());
                    break;
                case CENTER_CROP:
                    centerCrop(imageMatrix, bitmap, getMeasuredWidth(), getMeasuredHeight());
                    break;
                default:
                    throw new IllegalArgumentException("目前只支持FIT_CENTER和CENTER_CROP类型");
            }
            // The fitted scale is the zoom floor and three times it is the ceiling. For example, a
            // fitted scale of 0.5 allows zooming from 0.5 to 1.5.
            minScale = BitmapUtil.getScale(imageMatrix);
            maxScale = minScale * 3f;
            invalidate();
        }
    }

    /**
     * 类似{@link ScaleType#CENTER_CROP} 实现
     * <p/>
     * Note：该方法最终返回了使用的scale，而实际上，只有在 图片大于控件时，返回的scale才会 < 1.0f<br>
     * 谨慎使用，以免出现逻辑问题。
     */
    public float centerCrop(Matrix matrix, Bitmap startBmp, int destWidth, int destHeight) {

        int startWidth = startBmp.getWidth();
        int startHeight = startBmp.getHeight();
        // Takes the larger ratio so the bitmap covers both sides, then splits the overflow evenly
        // and truncates the translation to whole pixels. Example: a 200x100 bitmap in a 300x300
        // view gives scale 3, a size of 600x300 and a translation of (-150, 0).
        float scale = Math.max((float) destWidth / startWidth, (float) destHeight / startHeight);
        matrix.setScale(scale, scale);
        // 平移量取整
        matrix.postTranslate((int) ((destWidth - scale * startWidth) * 0.5f),
                (int) ((destHeight - scale * startHeight) * 0.5f));
        return scale;
    }

    /**
     * 类似{@link ScaleType#FIT_CENTER}的实现
     */
    public float fitCenter(Matrix matrix, Bitmap bmp, int destWidth, int destHeight) {

        int startWidth = bmp.getWidth();
        int startHeight = bmp.getHeight();
        float xScale = (float) destWidth / startWidth;
        float yScale = (float) destHeight / startHeight;
        // Takes the smaller ratio so the whole bitmap fits, then centres it along the other axis,
        // rounded to whole pixels. Example: a 200x100 bitmap in a 300x300 view gives scale 1.5, a
        // size of 300x150 and a transY of 75.
        float scale = Math.min(xScale, yScale);
        float transX = 0f, transY = 0f;
        if (xScale > yScale) {
            transX = (destWidth - startWidth * scale) * 0.5f;
        } else {
            transY = (destHeight - startHeight * scale) * 0.5f;
        }
        matrix.setScale(scale, scale);
        matrix.postTranslate((int)(transX + 0.5f), (int)(transY + 0.5f));
        return scale;
    }

    public void setImageBitmap(Bitmap bitmap) {
        setBitmap(bitmap, true);
    }

    public void setBitmap(Bitmap newValue, boolean isRecylce) {
        // The old bitmap is recycled only after the new one replaces it, and only when isRecylce
        // is true. applyScaleType resets the matrix, so any pan or zoom is lost.
        Bitmap old = bitmap;
        bitmap = newValue;
        invalidate();
        applyScaleType();
        if (isRecylce) {
            BitmapUtil.recycle(old);
        }

    }

    @Override
    protected void onDetachedFromWindow() {

        super.onDetachedFromWindow();
        // Recycles the held bitmap once the view leaves the window.
        recycleBitmap();
    }

    protected void recycleBitmap() {

        BitmapUtil.recycle(bitmap);
    }

    public void setSupportZoom(boolean supportZoom) {
        this.supportZoom = supportZoom;
    }

    public void setSuportRotate(boolean supportRotate) {
        this.supportRotate = supportRotate;

    }

    public void setSupportAdjustPan(boolean adjustPan) {
        this.supportAdjustPan = adjustPan;

    }

    public void setSupportTouchEvent(boolean support) {
        this.supportTouchEvent = support;
    }

    public boolean canPan() {
        // Bounds correction is skipped while rotation is on, because constrainToBounds reads the
        // matrix as unrotated.
        return supportAdjustPan && !supportRotate;
    }

    public void setCustomImageViewListener(CustomImageViewListener listener) {
        this.listener = listener;
    }

    final void notifyListenerTouch(MotionEvent event) {
        if (listener != null) {
            listener.onGesture();
        }
    }

    public Matrix getImageMatrix() {
        // Returns the live matrix itself, so changes made by a caller affect drawing.
        return imageMatrix;
    }

    /**
     * 判断图片在从指定开始和当前状态位置下Matrix是否发生改变
     */
    protected boolean hasMatrixChanged() {
        // Compares all nine values exactly against the copy taken at the last down. Returns false
        // before any touch.
        boolean changed = false;
        if (startMatrix != null) {
            float[] start = new float[9];
            float[] current = new float[9];
            startMatrix.getValues(start);
            imageMatrix.getValues(current);
            for (int i = 0, size = start.length; i < size; i++) {
                if (start[i] != current[i]) {
                    changed = true;
                    break;
                }
            }
            return changed;
        } else {
            return changed;
        }
    }

}
