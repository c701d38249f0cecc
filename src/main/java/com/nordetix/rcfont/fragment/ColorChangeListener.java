/*
 * Callback contract for reporting a newly chosen color as an int.
 */
package com.nordetix.rcfont.fragment;

public interface ColorChangeListener {
    public void onColorChanged(int color);
}
