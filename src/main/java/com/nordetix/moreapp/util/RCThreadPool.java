/*
 * A single, eagerly built instance owns a fixed pool of two threads, so at most two tasks run at
 * once and later ones wait in its queue.
 */
package com.nordetix.moreapp.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One shared pool for small background jobs.
 */
public class RCThreadPool {
    private static final RCThreadPool instance = new RCThreadPool();
    private final ExecutorService executor = Executors.newFixedThreadPool(2);

    public static RCThreadPool getInstance() {
        return instance;
    }

    public void addTask(Runnable task) {
        executor.execute(task);
    }
}
