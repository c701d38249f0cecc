package com.nordetix.nocrop.jigsaw.adjust;

/**
 * Receives block scale and corner-round fractions from BlockAdjustFragment's sliders.
 */
public interface BlockAdjustListener {
    void onBlockScaleChanged(float scale);

    void onBlockRoundChanged(float alpha);

    void onImageRoundChanged(float round);

}
