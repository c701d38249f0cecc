/*
 * Stacks two full-size ImageViews, underlay below overlay, inside a square frame so the two
 * pictures preview together with separate opacity. Each image setter swaps in a new bitmap and
 * recycles the one it replaces. The frame shows a background colour from resources only while
 * neither bitmap is set. Both bitmaps are released on detach.
 */
package com.nordetix.doubleexposurelib.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.nordetix.doubleexposurelib.R;
import com.nordetix.doubleexposurelib.common.BitmapUtil;

/**
 * 双重曝光预览
 */
public class DiyExposurePreviewLayout extends FrameLayout {

    ImageView underlayView, overlayView;


    Bitmap underlayBitmap, overlayBitmap;

    private int backgroundColor;

    public DiyExposurePreviewLayout(Context context) {
        this(context, null);
    }

    public DiyExposurePreviewLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiyExposurePreviewLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        underlayView = new ImageView(getContext());
        overlayView = new ImageView(getContext());
        underlayView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        overlayView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        backgroundColor = getResources().getColor(R.color.dp_diy_preview_background);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(underlayView, lp);
        // Added after the underlay so that it draws on top.
        addView(overlayView, lp);
        updateBackground();
    }

    private void updateBackground() {
        // Transparent as soon as either bitmap is set. The colour shows only while both are null.
        this.setBackgroundColor(underlayBitmap == null && overlayBitmap == null ? backgroundColor : Color.TRANSPARENT);
    }

    /**
     * 始终保持正方形大小
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passes the width spec for both dimensions, so the height is measured under the width's
        // constraint and the frame comes out square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    /**
     * 底图样式透明度
     */
    public void setUnderlayAlpha(int alpha) {
        // Maps 0–100 to a View alpha of 0.0–1.0, so 50 gives 0.5. Values outside that range are
        // passed on unchecked.
        underlayView.setAlpha(alpha / 100f);
    }

    /**
     * 前景图透明度
     */
    public void setOverlayAlpha(int alpha) {
        // Same 0–100 scale as the underlay, applied to the view drawn on top.
        overlayView.setAlpha(alpha / 100f);
    }


    public void setUnderlayImage(int resId) {
        setUnderlayImage(BitmapFactory.decodeResource(getResources(), resId));
    }

    public void setUnderlayImage(Bitmap bitmap) {
        Bitmap old = underlayBitmap;
        // The view takes the new bitmap before the old one is recycled, so it never draws a
        // recycled bitmap.
        underlayView.setImageBitmap(bitmap);
        BitmapUtil.recycle(old);
        underlayBitmap = bitmap;
        updateBackground();
    }

    public void setOverlayImage(int resId) {
        setOverlayImage(BitmapFactory.decodeResource(getResources(), resId));

    }

    public void setOverlayImage(Bitmap bitmap) {
        Bitmap old = overlayBitmap;
        overlayView.setImageBitmap(bitmap);
        BitmapUtil.recycle(old);
        overlayBitmap = bitmap;
        updateBackground();
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        recycleBitmaps();
    }

    private void recycleBitmaps() {
        // The views are cleared first so that they stop referencing bitmaps about to be recycled.
        underlayView.setImageBitmap(null);
        overlayView.setImageBitmap(null);
        BitmapUtil.recycle(underlayBitmap);
        BitmapUtil.recycle(overlayBitmap);
    }

}
