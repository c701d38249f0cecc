package com.nordetix.nocrop.fragment;

import com.nordetix.nocrop.bean.BackgroundCategory;
import com.nordetix.nocrop.callback.ColorPickingCallback;

/**
 * Host callbacks from the background picker, adding category, image and color events to
 * ColorPickingCallback.
 */
public interface BackgroundPickerListener extends ColorPickingCallback {
    public void onCategorySelected(BackgroundCategory category);

    /** Shows the photo at path blurred by blur behind the image. */
    public void applyImageBackground(String imagePath, int blur);

    /** Shows the photo at path as a mosaic of the given level behind the image. */
    public void applyBlurBackground(String imagePath, int process);

    public void updateImageBackground(int blur);

    public void updateBlurBackground(int process);
}
