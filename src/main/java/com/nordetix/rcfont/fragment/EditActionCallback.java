/*
 * Callback contract for the undo, redo and apply actions of an editor.
 */
package com.nordetix.rcfont.fragment;

public interface EditActionCallback {
    public void onUndo();

    public void onRedo();

    public void onApply();
}
