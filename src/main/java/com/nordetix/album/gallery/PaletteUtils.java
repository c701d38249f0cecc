package com.nordetix.album.gallery;

import android.support.v7.graphics.Palette;

/**
 * Chooses the swatch a folder header is coloured from.
 */
class PaletteUtils {

    /**
     * The vibrant swatch, else the muted one, else the most common colour; null for an empty
     * palette.
     */
    static Palette.Swatch pickSwatch(Palette palette) {
        Palette.Swatch swatch = palette.getVibrantSwatch();
        if (swatch == null) {
            swatch = palette.getMutedSwatch();
        }
        if (swatch == null) {
            swatch = palette.getDominantSwatch();
        }
        return swatch;
    }
}
