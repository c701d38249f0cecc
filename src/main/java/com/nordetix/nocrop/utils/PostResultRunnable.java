/*
 * Runs on the BackgroundTask's handler thread and passes the background result to onPostExecute,
 * unless the task reports itself cancelled by then.
 */
package com.nordetix.nocrop.utils;

 class PostResultRunnable implements Runnable {
    private Object result;
    final BackgroundTask task;

    public PostResultRunnable(BackgroundTask task, Object result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public void run() {
        if (!task.isCancelled()) {
            task.onPostExecute(result);
        }
    }
}
