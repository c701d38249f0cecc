package com.nordetix.nocrop.activity;

class ProgressStartRunnable implements Runnable {
    final ProgressAttentionActivity activity;

    ProgressStartRunnable(final ProgressAttentionActivity activity1) {
        this.activity = activity1;
    }

    @Override
    public void run() {
        // Fades the count out once no update came for the hide delay.
        activity.fadeOut.start();
    }
}
