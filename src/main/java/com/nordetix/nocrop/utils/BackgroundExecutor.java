/*
 * Runs submitted tasks on a lazily built, process-wide thread pool reached through getInstance.
 * The pool is created on the first execute and rebuilt if it has been shut down.
 */
package com.nordetix.nocrop.utils;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Background task executor.
 */
public class BackgroundExecutor {

  private static BackgroundExecutor instance = null;

  private ThreadPoolExecutor executor = null;

  private BackgroundExecutor() {
  }

  private synchronized void ensureExecutor() {
    if (executor == null || executor.isShutdown()) {
      // The queue is unbounded, so the pool never grows past its single core thread, and extra
      // tasks wait in the queue.
      executor = new ThreadPoolExecutor(1, 3, 0, TimeUnit.MILLISECONDS,
          new LinkedBlockingQueue<Runnable>());
    }
  }

  public synchronized static BackgroundExecutor getInstance() {
    if (instance == null) {
      instance = new BackgroundExecutor();
    }
    return instance;
  }

  /**
   * Executes a task in background.
   * 
   * @param runnable a task.
   */
  public void execute(Runnable runnable) {
    ensureExecutor();
    executor.submit(runnable);
  }

}
