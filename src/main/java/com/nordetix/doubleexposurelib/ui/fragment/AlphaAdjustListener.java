/*
 * Callbacks for the underlay and overlay alpha sliders and for the end of a drag.
 */
package com.nordetix.doubleexposurelib.ui.fragment;

public interface AlphaAdjustListener {

    /**
     * 底图透明度
     */
    void onUnderlayAlphaChanged(int progress);

    /**
     * 前景图透明度
     */
    void onOverlayAlphaChanged(int progress);

    void onAlphaAdjustFinished();
}
