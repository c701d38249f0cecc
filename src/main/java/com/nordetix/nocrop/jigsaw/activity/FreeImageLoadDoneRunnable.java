/*
 * Closing UI-thread step of FreeImageLoadThread; it hides the progress dialog once all image
 * updates are queued.
 */
package com.nordetix.nocrop.jigsaw.activity;

class FreeImageLoadDoneRunnable implements Runnable {

    FreeImageLoadThread runnable;

    FreeImageLoadDoneRunnable(FreeImageLoadThread runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        runnable.activity.hideProgressDialog();
    }
}
