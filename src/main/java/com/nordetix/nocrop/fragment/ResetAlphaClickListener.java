/*
 * Reset button for BackgroundColorFragment: it moves the alpha bar to its maximum, which that
 * fragment's onProgressChanged turns into alpha 0, a fully transparent background.
 */
package com.nordetix.nocrop.fragment;

import android.view.View;

class ResetAlphaClickListener implements View.OnClickListener {
    final BackgroundColorFragment fragment;

    ResetAlphaClickListener(BackgroundColorFragment backgroundColorFragment) {
        this.fragment = backgroundColorFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.alphaSeekBar.setProgress(fragment.alphaSeekBar.getMax());
    }
}
