package com.nordetix.nocrop.activity;

class ProgressStartRunnable implements Runnable {
    final ProgressAttentionActivity activity;

    ProgressStartRunnable(final ProgressAttentionActivity activity1) {
        this.activity = activity1;
    }

    @Override
    public void run() {
        // A Thread can start only once; running this twice throws IllegalThreadStateException.
        activity.thread.start();
    }
}
