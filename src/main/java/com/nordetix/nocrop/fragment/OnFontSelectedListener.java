/*
 * Callback the host activity implements to receive the tapped font; the typeface is null if that
 * font hasn't loaded yet.
 */
package com.nordetix.nocrop.fragment;

import android.graphics.Typeface;

public interface OnFontSelectedListener {
    void onFontSelected(String fontName, String fontPath, Typeface typeface);
}
