package com.nordetix.nocrop.fragment;

/**
 * Receives each ARGB text color, from pad picks and alpha changes alike.
 */
public interface OnTextColorListener {
    public void onTextColorChanged(int color);
}
