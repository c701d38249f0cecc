/*
 * Body of a BackgroundTask's worker thread. It runs doInBackground unless the task is already
 * cancelled. It then posts a PostResultRunnable to the task's handler, unless the task is
 * cancelled after the work.
 */
package com.nordetix.nocrop.utils;

 class TaskRunnable implements Runnable {
     private Object[] params;
     final BackgroundTask task;

    public TaskRunnable(BackgroundTask task, Object... params) {
        this.task = task;
        this.params = params;
    }

    @Override
    public void run() {
        if (!task.isCancelled()) {
            Object result = task.doInBackground(params);
            if (!task.isCancelled()) {
                task.handler.post(new PostResultRunnable(task, result));
            }
        }
    }
}
