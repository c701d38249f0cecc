/*
 * Single-method callback for reporting that something was dismissed.
 */
package com.nordetix.nocrop.widget;

public interface DismissListener {

    void onDismiss();
}
