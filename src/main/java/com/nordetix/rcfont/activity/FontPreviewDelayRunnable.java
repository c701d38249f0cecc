/*
 * When run, marks the previewed font as downloaded and switches the preview screen to its success
 * state.
 */
package com.nordetix.rcfont.activity;

class FontPreviewDelayRunnable implements Runnable {
    final FontPreviewActivity activity;

    FontPreviewDelayRunnable(FontPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.downloadSuccess = true;
        activity.showDowndSuccess(true);
    }
}
