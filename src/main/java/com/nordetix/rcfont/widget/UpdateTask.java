package com.nordetix.rcfont.widget;

/**
 * Posted on the UI thread once DecodeTask has set the processed bitmap: redraws the view and tells
 * the listener.
 */
class UpdateTask implements Runnable {
    final FullImageBackgroundView view;

    UpdateTask(FullImageBackgroundView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.invalidate();
        if (view.listener != null) {
            view.listener.onChangeFinished();
        }
    }
}
