package com.nordetix.rcfont.widget;

/**
 * Told by ColorPadView while a colour is picked (onColorPicking as the finger moves, onPickEnd and
 * onColorPicked when it lifts). The text colour panel implements those; the text background panel
 * implements the onPicking* names.
 */
public interface OnColorPickingListener {
    default void onPickEnd() {
    }

    default void onColorPicked(int color, float x, float y) {
    }

    default void onColorPicking(int color, float x, float y) {
    }

    default void onPickingCancelled() {
    }

    default void onPickingStart() {
    }

    default void onPickingMove(int color, float x, float y) {
    }

    default void onPickingEnd(int color, float x, float y) {
    }
}
