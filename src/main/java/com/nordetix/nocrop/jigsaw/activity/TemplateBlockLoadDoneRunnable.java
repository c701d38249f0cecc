/*
 * Last step posted by TemplateBlockLoadThread; it hides the progress dialog once every block
 * update is queued.
 */
package com.nordetix.nocrop.jigsaw.activity;

class TemplateBlockLoadDoneRunnable implements Runnable {
    TemplateBlockLoadThread thread;

    TemplateBlockLoadDoneRunnable(TemplateBlockLoadThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        thread.activity.hideProgressDialog();
    }
}
