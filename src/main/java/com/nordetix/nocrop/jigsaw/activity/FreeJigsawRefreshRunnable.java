/*
 * Closing UI-thread step for FilterApplyThread that hides the activity's progress dialog.
 */
package com.nordetix.nocrop.jigsaw.activity;

class FreeJigsawRefreshRunnable implements Runnable {
    FilterApplyThread activity;

    FreeJigsawRefreshRunnable(FilterApplyThread filterApplyThread) {
        this.activity = filterApplyThread;
    }

    @Override
    public void run() {
        activity.activity.hideProgressDialog();
    }
}
