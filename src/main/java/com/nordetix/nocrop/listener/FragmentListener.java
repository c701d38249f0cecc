package com.nordetix.nocrop.listener;

import android.graphics.drawable.Drawable;

/**
 * Host of the pattern list: a tile was picked, or the list asks to go back to the categories.
 */
public interface FragmentListener {
    void onBackgroundSelected(boolean isPackaged, Drawable drawable);

    void backToMenu();
}
