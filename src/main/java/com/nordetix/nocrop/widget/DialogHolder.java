package com.nordetix.nocrop.widget;

/**
 * A dialog-like panel an editor may hold; back dismisses it while it shows.
 */
public interface DialogHolder {
    boolean isShowing();

    void dismiss();
}
