package com.nordetix.nocrop.manager;

/**
 * Notified when the watermarks change.
 */
public interface WatermarkChangeListener {
    /**
     * Called after an add, a removal or clearAll, but not when the add limit blocks a new wrapper.
     */
    void onWatermarkChanged();
}
