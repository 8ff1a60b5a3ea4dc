/*
 * Exposes one process-wide cached thread pool, created when the class loads, that runs each
 * submitted task.
 */
package com.dev.common.library.manager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolManager {

    private static final ThreadPoolManager INSTANCE = new ThreadPoolManager();
    /**
     * A cached pool has no thread limit. It reuses idle threads and creates new ones as needed.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static ThreadPoolManager getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
