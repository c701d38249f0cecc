/*
 * Wraps a Sticker and exposes its view; two holders are equal only when they wrap the very same
 * Sticker instance, compared by reference.
 */
package com.nordetix.nocrop.sticker.holder;

import android.view.View;

import com.nordetix.nocrop.sticker.view.Sticker;

public class StickerHolder {
    private Sticker sticker;

    public StickerHolder(final Sticker sticker) {
        this.sticker = sticker;
    }

    public View getView() {
        return sticker.getView();
    }

    @Override
    public boolean equals(final Object o) {
        if (o instanceof StickerHolder) {
            return sticker == ((StickerHolder) o).sticker;
        } else {
            return false;
        }
    }
}
