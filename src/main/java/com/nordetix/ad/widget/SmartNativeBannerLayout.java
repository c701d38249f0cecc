package com.nordetix.ad.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame a screen's native banner ad sits in; the screen passes its resume, pause and destroy
 * steps on to it.
 */
public class SmartNativeBannerLayout extends FrameLayout {

    public SmartNativeBannerLayout(Context context) {
        super(context);
    }

    public SmartNativeBannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void resume() {
    }

    public void pause() {
    }

    /**
     * Drops the banner.
     */
    public void destroy() {
        removeAllViews();
    }
}
