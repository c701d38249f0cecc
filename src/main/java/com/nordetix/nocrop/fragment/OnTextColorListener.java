package com.nordetix.nocrop.fragment;

/**
 * Receives each ARGB text color, from pad picks and alpha changes alike.
 */
public interface OnTextColorListener {
    public void onTextColorChanged(int color);

    /**
     * Receives each ARGB outline colour picked on the stroke tab; alpha 0 means no outline.
     */
    public void onStrokeColorChanged(int color);
}
