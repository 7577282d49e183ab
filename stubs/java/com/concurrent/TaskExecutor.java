package com.concurrent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the SDK's background executor: runs each task on a worker thread. An Executor
 * (not a java.util.Timer) is used, because callers hand in TimerTasks that were cancel()ed.
 */
public final class TaskExecutor {

    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public static void execute(Runnable task) {
        executor.execute(task);
    }
}
