/*
 * Header colors for one folder cell, white on black until a palette replaces them; path names the
 * preview image.
 */
package com.nordetix.album.gallery;

import android.graphics.Color;

class FolderStyle {
    public int backgroundColor = Color.BLACK;
    public int titleColor = Color.WHITE;
    public int bodyColor = Color.WHITE;
    public boolean paletteApplied = false;
    public String path;
}
