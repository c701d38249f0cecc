package com.nordetix.nocrop.manager;

import android.widget.TextView;

/**
 * A watermark state that also exposes its text views for editing.
 */
public interface TextEditState extends WatermarkWrapper {

    /**
     * Returns the {@code TextView}s in this {@code WatermarkWrapper}.
     *
     * @return the {@code TextView}s
     */
    TextView[] getTextViews();
}
