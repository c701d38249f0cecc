/*
 * Runs work off the calling thread in the style of AsyncTask: execute calls onPreExecute on the
 * caller's thread, then starts a new thread whose TaskRunnable calls doInBackground and posts the
 * result through handler to onPostExecute unless the task is cancelled.
 */
package com.nordetix.nocrop.utils;

import android.os.Handler;

public abstract class BackgroundTask<Param, Progress, Result>  {
    /**
     * Bound to the looper of the thread that constructs the task, so onPostExecute runs there;
     * that thread needs a Looper.
     */
    Handler handler = new Handler();
    private boolean cancelled = false;
    private Thread workerThread;

    protected void onPreExecute() {
    }

    protected abstract Result doInBackground(Param... params) ;

    protected void onPostExecute(Result result) {
    }

    public void execute(Param... params) {
        onPreExecute();
        workerThread = new Thread(new TaskRunnable(this, params));
        workerThread.start();
    }

    public synchronized boolean isCancelled() {
        return cancelled;
    }
}
