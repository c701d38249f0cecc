/*
 * Final UI-thread step of FreeImageFilterThread; it hides the progress dialog after every
 * per-image apply step that was posted ahead of it.
 */
package com.nordetix.nocrop.jigsaw.activity;

class FreeImageFilterDoneRunnable implements Runnable {

    FreeImageFilterThread filterThread;

    FreeImageFilterDoneRunnable(FreeImageFilterThread freeImageFilterThread) {
        this.filterThread = freeImageFilterThread;
    }

    @Override
    public void run() {
        filterThread.activity.hideProgressDialog();
    }
}
