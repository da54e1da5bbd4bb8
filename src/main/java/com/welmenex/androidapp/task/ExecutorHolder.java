/*
 * Runs Runnables on one shared static executor, AsyncTask's thread pool, so callers can start
 * background work without creating threads.
 */
package com.welmenex.androidapp.task;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

public class ExecutorHolder {
    private static Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;


    public static void execute(Runnable runnable){
        executor.execute(runnable);
    }

    public static Executor getExecutor() {
        return executor;
    }
}
