/*
 * Host-activity callback that StoreFragment invokes when a preview result asks to return to the
 * view.
 */
package com.nordetix.sticker.fragment;

public interface OnBackListener {
    void onBackToView();
}
