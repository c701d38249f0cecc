package com.nordetix.nocrop.widget;

/**
 * Posted after background work, so a burst of changes produces a single notification about the
 * final state.
 */
class QueueIdleCheckTask implements Runnable {

    final FullImageBackgroundView view;

    QueueIdleCheckTask(FullImageBackgroundView view) {
        this.view = view;
    }

    @Override
    public void run() {
        // only notify once no more work is queued
        if (view.listener != null && view.executor.getQueue().size() == 0) {
            // A null background at this point means the last queued job cleared it; either way the
            // processing is over.
            if (view.currentBackground != null) {
                view.listener.onProcessFinished();
            } else {
                view.listener.onProcessFinished();
            }
        }
    }
}
