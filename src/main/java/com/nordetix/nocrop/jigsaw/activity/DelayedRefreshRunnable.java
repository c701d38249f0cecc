/*
 * When run, hides the progress dialog of the activity reached through its owning preview-filter
 * thread.
 */
package com.nordetix.nocrop.jigsaw.activity;

class DelayedRefreshRunnable implements Runnable {

    final TemplatePreviewFilterThread owner;
    DelayedRefreshRunnable(TemplatePreviewFilterThread owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.hideProgressDialog();
    }

}
