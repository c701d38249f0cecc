/*
 * Callback that receives a chosen typeface together with its path string.
 */
package com.nordetix.rcfont.fragment;

import android.graphics.Typeface;

public interface TypefaceSelectListener {
    void onTypefaceSelected(Typeface typeface, String path);
}
