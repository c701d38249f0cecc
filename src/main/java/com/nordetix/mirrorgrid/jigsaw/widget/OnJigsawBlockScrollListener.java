/*
 * Callback fired after each drag or pinch step the view handles.
 */
package com.nordetix.mirrorgrid.jigsaw.widget;

public interface OnJigsawBlockScrollListener {
    void onBlockScroll();
}
