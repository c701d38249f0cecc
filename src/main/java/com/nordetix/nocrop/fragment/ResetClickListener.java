/*
 * Reset button for ColorSettingFragment: it moves the alpha bar to its maximum, so
 * onProgressChanged sets alpha 0. The button shows only on the stroke tab, where alpha 0 means no
 * outline.
 */
package com.nordetix.nocrop.fragment;

import android.view.View;

class ResetClickListener implements View.OnClickListener {
    final ColorSettingFragment colorSettingFragment;

    ResetClickListener(ColorSettingFragment colorSettingFragment) {
        this.colorSettingFragment = colorSettingFragment;
    }

    @Override
    public void onClick(View v) {
        colorSettingFragment.alphaSeekBar.setProgress(colorSettingFragment.alphaSeekBar.getMax());
    }
}
