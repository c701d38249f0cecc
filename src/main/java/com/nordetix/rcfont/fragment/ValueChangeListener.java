/*
 * Callback contract for reporting a changed integer value.
 */
package com.nordetix.rcfont.fragment;

public interface ValueChangeListener {
    public void onValueChanged(int value);
}
