/*
 * Callback the host activity implements to receive each ARGB background colour that
 * BackgroundColorFragment dispatches.
 */
package com.nordetix.nocrop.fragment;

public interface OnBackgroundColorListener {
    public void onBackgroundColorChanged(int color);
}
