package com.nordetix.nocrop.callback;

import com.nordetix.nocrop.option.ResourceOption;

/**
 * Host of the asset strip: the two fixed options and a resource option.
 */
public interface ResourceOptionCallback {
    void onPrimaryOptionSelected();

    void onSecondaryOptionSelected();

    void onResourceOptionSelected(ResourceOption option);
}
