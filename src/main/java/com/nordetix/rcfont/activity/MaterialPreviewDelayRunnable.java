/*
 * When run, sets the preview activity's downloaded flag and switches the screen to its success
 * state.
 */
package com.nordetix.rcfont.activity;

class MaterialPreviewDelayRunnable implements Runnable {

    final MaterialPreviewActivity activity;

    MaterialPreviewDelayRunnable(MaterialPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.downloaded =true;
        activity.showDowndSuccess(true);
    }
}
