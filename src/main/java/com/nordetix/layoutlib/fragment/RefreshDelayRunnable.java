/*
 * Reloads the photos of the fragment held by the given RefreshReceiver; the receiver posts it to
 * run after a one-second delay.
 */
package com.nordetix.layoutlib.fragment;

class RefreshDelayRunnable implements Runnable {
    final PhotoFragmentLayoutlib.RefreshReceiver receiver;

    RefreshDelayRunnable(PhotoFragmentLayoutlib.RefreshReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        receiver.fragment.loadPhotos();
    }
}
