/*
 * Wraps one content view with up to three fixed-size corner labels and sizes itself around them.
 * The content is measured at its own layout size, and when any label exists the wrapper grows by
 * half a label on every side. Layout pins the labels to the corners and records the content
 * rectangle in lineBound, which getLineBound hands out and dispatchDraw outlines while selected.
 * setDecorViewVisible switches the labels and the outline together. The watermark id is kept
 * across a view-state save.
 */
package com.nordetix.nocrop.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nordetix.nocrop.R;
import com.nordetix.nocrop.manager.WatermarkWrapper;
import com.nordetix.nocrop.manager.WatermarkWrapperGenerator;
import com.nordetix.nocrop.manager.WatermarkWrapperGenerator.Category;

/**
 * Wraps one watermark view for the TouchParentLayout. The content sits inset by half a label so
 * the delete label sits on its top-left corner, the edit label on the top-right and the rotate
 * label on the bottom-right; the labels and the dashed bound show only while selected. The labels
 * carry the ids of WatermarkWrapperGenerator, by which TouchParentLayout tells them apart.
 */
public class ViewGroupWatermarkWrapper extends ViewGroup implements WatermarkWrapper {

    /**
     * The content; measure and layout treat every child that is not one of the three labels as
     * content.
     */
    private View watermarkView;
    private View deleteView;
    private View editView;
    private View rotateView;
    /**
     * Not saved with the view state; only watermarkId survives a save and restore.
     */
    private Category categoryId;
    private int watermarkId;
    private boolean editable = true;
    private boolean hasBound = true;
    private boolean decorVisible = false;
    /**
     * 32 dp rounded to pixels, so 64 px at density 2.0; the content inset is half of this.
     */
    private final int labelSize;
    private final Paint boundPaint = new Paint();
    private final Rect lineBound = new Rect();

    public ViewGroupWatermarkWrapper(Context context) {
        super(context);
        labelSize = Math.round(32 * context.getResources().getDisplayMetrics().density);
        boundPaint.setStyle(Paint.Style.STROKE);
        boundPaint.setStrokeWidth(3);
        boundPaint.setColor(0xffffffff);
        boundPaint.setPathEffect(new DashPathEffect(new float[]{10, 7}, 0));
        setWillNotDraw(false);
        setClipChildren(false);
    }

    public void setHasBound(boolean hasBound) {
        this.hasBound = hasBound;
        invalidate();
    }

    /**
     * Only keeps the reference; addWatermark also adds the view as a child.
     */
    public void setWatermarkView(View view) {
        this.watermarkView = view;
    }

    public View getWatermarkView() {
        return watermarkView;
    }

    /**
     * Adds the content followed by the delete and rotate labels.
     */
    public void addWatermark(View view) {
        // The content is added first, so the labels are drawn over it.
        setWatermarkView(view);
        addView(view);
        addRemoveIcon();
        rotateView = addLabel(WatermarkWrapperGenerator.getRotateLabelRes(), R.drawable.ic_sticker_rotate);
    }

    public void setContentView(View view) {
        addWatermark(view);
    }

    public void addRemoveIcon() {
        deleteView = addLabel(WatermarkWrapperGenerator.getDeleteLabelRes(), R.drawable.ic_sticker_delete);
    }

    protected void addEditIcon() {
        editView = addLabel(WatermarkWrapperGenerator.getEditLabelRes(), R.drawable.ic_sticker_edit);
    }

    /**
     * A label takes the current decorVisible state, so one added while the wrapper is selected
     * shows at once.
     */
    private View addLabel(int id, int drawable) {
        ImageView label = new ImageView(getContext());
        label.setId(id);
        label.setImageResource(drawable);
        label.setLayoutParams(new LayoutParams(labelSize, labelSize));
        label.setVisibility(decorVisible ? VISIBLE : INVISIBLE);
        addView(label);
        return label;
    }

    private boolean isLabel(View child) {
        return child == deleteView || child == editView || child == rotateView;
    }

    /** The inset of the content: half a label when the wrapper has any label, else none. */
    private int inset() {
        // With labelSize 64 this is 32; a wrapper with no labels has none.
        return (deleteView != null || editView != null || rotateView != null) ? labelSize / 2 : 0;
    }

    protected void measureChild(View child) {
        LayoutParams params = child.getLayoutParams();
        // Only a positive layout size is used exactly; MATCH_PARENT, WRAP_CONTENT or 0 measure
        // unspecified, so the content takes its natural size.
        int w = params != null && params.width > 0 ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int h = params != null && params.height > 0 ? MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        child.measure(w, h);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int contentWidth = 0;
        int contentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Labels are always measured at labelSize and kept out of the content size.
            if (isLabel(child)) {
                child.measure(MeasureSpec.makeMeasureSpec(labelSize, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(labelSize, MeasureSpec.EXACTLY));
            } else {
                measureChild(child);
                contentWidth = Math.max(contentWidth, child.getMeasuredWidth());
                contentHeight = Math.max(contentHeight, child.getMeasuredHeight());
            }
        }
        int inset = inset();
        // A 200x100 content with 64 px labels gives a 264x164 wrapper.
        setMeasuredDimension(contentWidth + 2 * inset, contentHeight + 2 * inset);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Because the content is inset by half a label, each corner label is centred on a corner
        // of the content.
        int width = r - l;
        int height = b - t;
        int inset = inset();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == deleteView) {
                child.layout(0, 0, labelSize, labelSize);
            } else if (child == editView) {
                child.layout(width - labelSize, 0, width, labelSize);
            } else if (child == rotateView) {
                child.layout(width - labelSize, height - labelSize, width, height);
            } else {
                child.layout(inset, inset, inset + child.getMeasuredWidth(), inset + child.getMeasuredHeight());
            }
        }
        // The same Rect object is reused, so a caller holding getLineBound sees it change after
        // each layout.
        lineBound.set(inset, inset, width - inset, height - inset);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The outline is drawn after the children, so it lies over the content and the labels.
        super.dispatchDraw(canvas);
        if (decorVisible && hasBound) {
            canvas.drawRect(lineBound, boundPaint);
        }
    }

    @Override
    public Category getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Category categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public int getWatermarkId() {
        return watermarkId;
    }

    public void setWatermarkId(int watermarkId) {
        this.watermarkId = watermarkId;
    }

    @Override
    public View getWrapperView() {
        return this;
    }

    @Override
    public Rect getLineBound() {
        return lineBound;
    }

    @Override
    public View getDeleteView() {
        return deleteView;
    }

    @Override
    public View getEditView() {
        return editView;
    }

    @Override
    public View getRotateView() {
        return rotateView;
    }

    @Override
    public void setDecorViewVisible(boolean visibility) {
        decorVisible = visibility;
        // INVISIBLE keeps the labels in layout; the inset depends only on which labels exist, so
        // selecting never changes the wrapper size.
        int state = visibility ? VISIBLE : INVISIBLE;
        if (deleteView != null) deleteView.setVisibility(state);
        if (editView != null) editView.setVisibility(state);
        if (rotateView != null) rotateView.setVisibility(state);
        invalidate();
    }

    @Override
    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Only the id is written; category, editable and hasBound are not part of the saved state.
        MySavedState state = new MySavedState(super.onSaveInstanceState());
        state.watermarkId = watermarkId;
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof MySavedState) {
            watermarkId = ((MySavedState) state).watermarkId;
            // The wrapper's own state is unwrapped, and only the inner state goes on to the
            // superclass.
            state = ((MySavedState) state).getSuperState();
        }
        super.onRestoreInstanceState(state);
    }

    /**
     * Keeps the watermark id across a view-state save.
     */
    static class MySavedState extends BaseSavedState {
        int watermarkId;

        MySavedState(Parcelable superState) {
            super(superState);
        }

        MySavedState(Parcel source) {
            super(source);
            // Must be read in the order writeToParcel writes: the superclass fields first, then
            // the id.
            watermarkId = source.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(watermarkId);
        }

        public static final Parcelable.Creator<MySavedState> CREATOR = new WrapperSavedStateCreator();
    }
}
