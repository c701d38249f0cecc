/*
 * Callback that receives each color a picker produces, as an ARGB int.
 */
package com.nordetix.rcfont.fragment;

public interface ColorPickedListener {
    public void onColorPicked(int color);
}
