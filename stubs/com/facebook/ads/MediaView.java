// Stand-in for com.facebook.ads.MediaView (Facebook Audience Network, not on Maven Central): the cover image/video slot of a native ad.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // No ad ever loads through the stand-in, so there is no media to play or show: the slot stays
    // empty whatever these are given.

    public void setAutoplay(boolean autoplay) {
    }

    public void setAutoplayOnMobile(boolean autoplayOnMobile) {
    }

    public void setNativeAd(NativeAd nativeAd) {
    }
}
