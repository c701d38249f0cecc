/*
 * Last step posted by TemplateBlockFilterThread; it hides the progress dialog after all block
 * updates.
 */
package com.nordetix.nocrop.jigsaw.activity;

class TemplateBlockFilterDoneRunnable implements Runnable {

    TemplateBlockFilterThread thread;

    TemplateBlockFilterDoneRunnable(TemplateBlockFilterThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        thread.activity.hideProgressDialog();
    }
}
