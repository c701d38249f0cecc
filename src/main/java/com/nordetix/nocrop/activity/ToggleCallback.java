/*
 * Callbacks to switch saving, editing and sharing on or off, and to refresh.
 */
package com.nordetix.nocrop.activity;

public interface ToggleCallback {
    void setSaveEnabled(boolean enable);

    void setEditable(boolean editable);

    void setShareEnabled(boolean enable);

    void refresh();
}
