package com.nordetix.nocrop.fragment;

import com.nordetix.nocrop.bean.BackgroundCategory;
import com.nordetix.nocrop.callback.ColorPickingCallback;

/**
 * Host callbacks from the background picker, adding category, image and color events to
 * ColorPickingCallback.
 */
public interface BackgroundPickerListener extends ColorPickingCallback {
    public void onCategorySelected(BackgroundCategory category);

    public void onImageSelected(String imagePath, int usedCount);

    public void onImageRemoved(String imagePath, int usedCount);

    public void onColorSelected(int color);

    public void onColorChanged(int color);
}
