/*
 * Callback that reports a selection as a local flag plus a path or name string.
 */
package com.nordetix.rcfont.fragment;

public interface FontSelectListener {
    void onFontSelected(boolean isLocalMaterial, String path);
}
