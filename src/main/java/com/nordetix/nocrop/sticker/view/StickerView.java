/*
 * Hosts sticker child views and turns touch input into changes on the selected Sticker. Every
 * event goes to a gesture detector that drives StickerTouchListener. While a sticker is selected,
 * events also go to scale and rotate detectors whose callbacks scale or rotate it. The stickers
 * list keeps stacking order and is shared with StickerTouchListener, along with selectedSticker
 * and listener. After the children are drawn, the selected sticker's frame and handles are drawn
 * on top.
 */
package com.nordetix.nocrop.sticker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nordetix.nocrop.R;
import com.nordetix.nocrop.bean.Size;
import com.nordetix.nocrop.gesture.GestureDetector2;
import com.nordetix.nocrop.gesture.RotateDetector;
import com.nordetix.nocrop.gesture.RotateListener;
import com.nordetix.nocrop.prefs.ResultPrefs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A container for displaying the {@link Sticker}
 */
public class StickerView extends ViewGroup implements ScaleGestureDetector.OnScaleGestureListener, RotateListener {
    private GestureDetector2 touchDetector = new GestureDetector2(getContext(), new StickerTouchListener(this));
    private ScaleGestureDetector scaleDetector = new ScaleGestureDetector(getContext(), this);
    private RotateDetector rotateDetector = new RotateDetector(getContext(), this);
    private Paint paint;
    StickerListener listener;
    Sticker selectedSticker;
    /**
     * Order is stacking order, with the topmost last. initView wraps it in a synchronized list,
     * which works because field initializers run before the constructor body.
     */
    List<Sticker> stickers = new ArrayList<Sticker>();


    Drawable deleteIcon;
    Drawable rotateIcon;
    /**
     * Radius of the square handle areas, derived from the saved output width rather than from this
     * view's size.
     */
    int handleRadius;
    int strokeWidth;

    public StickerView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        // A ViewGroup is set not to draw itself by default, which lets Android skip draw();
        // clearing the flag lets the override below paint the selection.
        setWillNotDraw(false);

        Size screenSize = ResultPrefs.getResolution(getContext());

        // With a 1080 px width: 0.06944445 * 1080 / 2 = 37.5, which is truncated to 37.
        handleRadius = (int) (0.069444450f * screenSize.getWidth() / 2f);
        strokeWidth = (int) (screenSize.getWidth() * 0.0046296297f);

        setLayerType(LAYER_TYPE_SOFTWARE, null);

        this.deleteIcon = getResources().getDrawable(
                R.drawable.ic_sticker_delete);
        this.rotateIcon = getResources().getDrawable(
                R.drawable.ic_sticker_rotate);

        stickers = Collections.synchronizedList(stickers);

        touchDetector.setIsLongpressEnabled(false);

        paint = new Paint();
        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);
        paint.setStyle(Style.STROKE);
    }

    public Sticker addSticker(final View childView, int width, int height) {
        // The child is measured without constraints, so the sticker takes its natural size.
        childView.measure(MeasureSpec.makeMeasureSpec(LayoutParams.WRAP_CONTENT, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(LayoutParams.WRAP_CONTENT, MeasureSpec.UNSPECIFIED));
        int w = childView.getMeasuredWidth();
        int h = childView.getMeasuredHeight();
        // The sticker is centered in the given size; for example, a 300x150 view in 1080x1920
        // lands at (390, 885).
        int x= (width-w)/2;
        int y=(height-h)/2;
        Rect rect=new Rect(x,y,x+w,y+h);
        childView.layout(rect.left,rect.top,rect.right,rect.bottom);
        StickerBounds bounds = new StickerBounds(rect,0);
        Sticker sticker = new Sticker(this, childView, bounds);
        this.addView(childView);
        stickers.add(sticker);
        // The previous selection is cleared first so its mode is reset; then the new sticker
        // becomes selected and the listener is told.
        clearSelection();
        selectedSticker = sticker;
        if (listener != null) {
            listener.onStickerSelected(selectedSticker);
        }
        invalidate();
        return sticker;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;
        // The non-short-circuit | makes every detector see every event; || would starve the scale
        // detector whenever the rotate detector returned true.
        handled |= touchDetector.onTouchEvent(event);
        if (selectedSticker != null) {
            handled |= rotateDetector.onTouchEvent(event)
                    | scaleDetector.onTouchEvent(event);
        }
        postInvalidate();
        return handled;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Children are re-measured without constraints, matching addSticker.
        if(stickers.size()>0){
            for(Sticker sticker:stickers){
                sticker.getView().measure(MeasureSpec.makeMeasureSpec(LayoutParams.WRAP_CONTENT, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(LayoutParams.WRAP_CONTENT, MeasureSpec.UNSPECIFIED));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if(stickers.size()>0){
            final int parentWidth = getMeasuredWidth();
            final int parentHeight = getMeasuredHeight();
            for(Sticker sticker:stickers){
                View v = sticker.getView();
                int w = v.getMeasuredWidth();
                int h = v.getMeasuredHeight();
                // Unlike addSticker, this centers on this view's measured size; setBounds keeps
                // each sticker's existing transformer.
                int x= (parentWidth-w)/2;
                int y=(parentHeight-h)/2;
                Rect rect=new Rect(x,y,x+w,y+h);
                v.layout(rect.left,rect.top,rect.right,rect.bottom);
                StickerBounds bounds = new StickerBounds(rect,0);
                sticker.setBounds(bounds);
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // Children are drawn by super.draw, so the selection frame and handles land on top of
        // them.
        super.draw(canvas);
        if (selectedSticker != null)
            selectedSticker.draw(canvas, paint);
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        boolean handled = false;
        if (selectedSticker != null) {
            Log.e("SCALE",detector.getScaleFactor()+".......");
            selectedSticker.scaleBy(detector.getScaleFactor());
            handled = true;
        }
        return handled;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning false when nothing is selected declines the scale gesture.
        return selectedSticker != null;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }

    @Override
    public boolean onRotate(RotateDetector detector) {
        boolean handled = false;
        Log.e("ROTATE",-detector.getRotation()+"...");
        if (selectedSticker != null) {
            selectedSticker.rotateBy(-detector.getRotation());
            handled = true;
        }
        return handled;
    }

    @Override
    public boolean onRotateBegin(RotateDetector detector) {
        return selectedSticker != null;
    }

    @Override
    public void onRotateEnd(RotateDetector detector) {
    }

    /**
     * Gets the number of stickers added in this container
     */
    public int getStickerCount() {
        return stickers.size();
    }

    /**
     * Gets the number of image stickers added in this container
     */
    public int getImageStickerCount() {
        int num = 0;
        if (stickers.size() > 0) {
            for (Sticker sticker : stickers) {
                // Counts only ImageView children, the kind addImageSticker creates; the
                // presenter's limit check relies on this count.
                if (sticker.getView() instanceof ImageView)
                    ++num;
            }
        }
        return num;
    }


    /**
     * set listener for lisntening sticker clicking
     */
    public void setOnStickerClickListener(final StickerListener listener) {
        this.listener = listener;
    }


    public void removeSticker(final Sticker sticker) {
        // Stickers not in the list are ignored. If the removed sticker was selected, the selection
        // clears without notifying the listener.
        if (stickers.size() > 0 && stickers.contains(sticker)) {

            stickers.remove(sticker);
            removeView(sticker.getView());
            if (selectedSticker == sticker) {
                clearSelection();
            }
        }
    }

    public void clearSelection() {
        if (selectedSticker != null) {
            // Resets the mode so a later selection of this sticker starts from NONE.
            selectedSticker.resetMode();
            selectedSticker = null;
            postInvalidate();
        }
    }

    public void removeAllStickers() {
        if (stickers.size() > 0) {
            // super.removeAllViews removes every child view, not only those backing stickers;
            // nothing happens when the list is already empty.
            super.removeAllViews();
            stickers.clear();
            stickers = null;
        }
    }

}
