/*
 * Pairs a sticker's layout rectangle with a rotation value; only the rectangle is read back,
 * through getBounds, which returns the stored object itself.
 */
package com.nordetix.nocrop.sticker.view;

import android.graphics.Rect;

public class StickerBounds {
    private Rect bounds;
    private int rotation;

    public Rect getBounds() {
        return bounds;
    }

    public StickerBounds(final Rect bounds, final int rotation) {
        this.bounds = bounds;
        this.rotation = rotation;
    }
}
