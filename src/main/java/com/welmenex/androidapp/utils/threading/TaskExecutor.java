/*
 * Process-wide singleton that runs work in three places: on the main looper through a Handler, on
 * a lazily built scheduled pool with a core size of twice the processor count plus one (9 on four
 * cores), and on a lazily built single-thread executor. Each pool is obtained through
 * ensureService, which reuses the cached field when it is live. Otherwise ensureService consults a
 * static map keyed by that pool's lock object and creates a fresh executor when none exists or the
 * old one is shut down. The shutdown methods walk that map, so after them the next submit or
 * schedule call builds a new pool.
 */
package com.welmenex.androidapp.utils.threading;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 任务执行器
 */

public class TaskExecutor {
    //固定的线程池大小
    private static final int poolSize = 2 * Runtime.getRuntime().availableProcessors() + 1;

    /**
     * Private so the holder's instance is the only one; mainHandler binds to the main looper
     * whichever thread first calls getInstance.
     */
    private TaskExecutor() { }
    /**
     * UI主线程的消息Handler
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Deferred constructor for a pool, which ensureService invokes only while holding the lock.
     */
    private interface ServiceFactory<T> {
        @NonNull
        T create();
    }

    /**
     * 本类的单例实现
     */
    private static class InstanceHolder {
        /**
         * Built on first access to InstanceHolder, which the JVM initializes lazily and
         * thread-safely, so getInstance needs no locking.
         */
        private final static TaskExecutor INSTANCE = new TaskExecutor();
    }

    /**
     * 获得单例
     */
    public static TaskExecutor getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 调度线程池的实例及锁，构造操作里会被这把锁锁住
     */
    private ScheduledExecutorService scheduledExecutor;

    /**
     * Guards creation of the scheduled pool and also serves as its key in executorsByLock.
     */
    private final Object scheduledLock = new Object();

    /**
     * 调度线程池的工厂
     */
    private final ServiceFactory<ScheduledExecutorService> scheduledFactory =
            () -> new ScheduledThreadPoolExecutor(poolSize, new NamedThreadFactory("ScheduledExecutor"));

    /**
     * 单个线程池的实例及锁，构造操作里会被这把锁锁住
     */
    private ExecutorService singleExecutor;

    /**
     * Guards creation of the single-thread pool and also serves as its key in executorsByLock.
     */
    private final Object singleLock = new Object();

    /**
     * 任务线程池的工厂
     */
    private final ServiceFactory<ExecutorService> singleFactory =
            () -> Executors.newSingleThreadExecutor(new NamedThreadFactory("SingleExecutor"));

    /**
     * 由锁到线程池实体的映射容器
     */
    private static final Map<Object, ExecutorService> executorsByLock = new HashMap<>();

    /**
     * 获得一个线程池
     *
     * @param service 当前持有的线程池
     * @param factory 如果需要构造新线程池的时候，构造用的工厂
     * @return 可用于调度与执行的线程池实例
     */
    @SuppressWarnings("unchecked")
    private static <T extends ExecutorService> T ensureService(@Nullable final T service,
                                                               @NonNull final Object lock,
                                                               @NonNull
                                                               final ServiceFactory<T> factory) {
        // check whether an instantiation is currently necessary
        T current = service;
        // Fast path: a live cached executor is returned without locking.
        if (current == null || current.isShutdown()) {
            // synchronized on the given lock
            synchronized (lock) {
                // Re-reads from the map under the lock, so a pool that another thread created in
                // the meantime is reused instead of duplicated.
                current = (T) executorsByLock.get(lock);
                if (current == null || current.isShutdown()) {
                    // instantiate by factory
                    current = factory.create();
                    // Replaces any shut-down pool in the map, and the caller then stores the
                    // result back in its field.
                    executorsByLock.put(lock, current);
                }
            }
        }
        return current;
    }

    /**
     * 线程池执行一个任务。不关注返回结果
     *
     * @param service 线程池
     * @param r       任务
     * @return 本次执行个任务的future，需要观察返回值
     */
    private Future<?> submitRunnable(@NonNull final ExecutorService service, final Runnable r) {
        return service.submit(r);
    }

    /**
     * 线程池执行一个任务。返回结果
     *
     * @param service 线程池
     * @param r       任务
     * @param result  返回任务结果
     * @return 本次执行个任务的future，需要观察返回值
     */
    private <T> Future<T> submitRunnableWithResult(@NonNull final ExecutorService service,
                                                   final Runnable r, T result) {
        // The Future yields the given result once r completes normally.
        return service.submit(r, result);
    }

    /**
     * 线程池执行一个任务。返回结果
     *
     * @param service  线程池
     * @param callable 任务
     * @return 本次执行个任务的future，需要观察返回值
     */
    private <T> Future<T> submitCallable(@NonNull final ExecutorService service,
                                         final Callable<T> callable) {
        return service.submit(callable);
    }

    /**
     * 在主线程post一个操作
     */
    public void postToMainThread(final Runnable r) {
        // Queues r to run later on the main thread, even when called from the main thread itself.
        mainHandler.post(r);
    }

    /**
     * post一个延时操作。
     */
    public ScheduledFuture<?> scheduleRunnable(final Runnable r) {
        // A zero delay still goes through the scheduled pool, so r runs on a pool thread rather
        // than on the caller's thread.
        return scheduleWithDelay(r, 0, TimeUnit.MILLISECONDS);
    }

    /**
     * 延时一个runnable
     */
    public ScheduledFuture<?> scheduleWithDelay(final Runnable r, long delay, TimeUnit timeUnit) {
        // Assigning the result back lets later calls take the fast path in ensureService.
        scheduledExecutor = ensureService(scheduledExecutor, scheduledLock, scheduledFactory);
        return scheduledExecutor.schedule(r, delay, timeUnit);
    }

    /**
     * 延时一个Callable
     */
    public <V> ScheduledFuture<V> scheduleCallable(final Callable<V> callable, long delay, TimeUnit timeUnit) {
        scheduledExecutor = ensureService(scheduledExecutor, scheduledLock, scheduledFactory);
        return scheduledExecutor.schedule(callable, delay, timeUnit);
    }

    /**
     * 在线程池中执行runnable
     *
     * @param r 任务
     */
    public Future<?> execute(final Runnable r) {
        // execute, executeWithResult and submit all share one thread, so their tasks run one at a
        // time in submission order.
        singleExecutor = ensureService(singleExecutor, singleLock, singleFactory);
        return submitRunnable(singleExecutor, r);
    }

    /**
     * 在线程池中执行runnable，返回Future。
     */
    public <T> Future<T> executeWithResult(final Runnable r, T result) {
        singleExecutor = ensureService(singleExecutor, singleLock, singleFactory);
        return submitRunnableWithResult(singleExecutor, r, result);
    }

    /**
     * 在线程池中执行Callable
     */
    public <T> Future<T> submit(final Callable<T> callable) {
        singleExecutor = ensureService(singleExecutor, singleLock, singleFactory);
        return submitCallable(singleExecutor, callable);
    }

    /**
     * 关闭线程池，但是会尽量把已经提交的任务执行完
     */
    public synchronized void shutdownAll() {
        // Synchronized on this instance rather than on the pool locks. Queued tasks still run, and
        // the next call that needs a pool finds it shut down and creates a replacement.
        for (final ExecutorService es : executorsByLock.values()) {
            if (es != null && !es.isShutdown()) {
                es.shutdown();
            }
        }
    }

    /**
     * 关闭线程池, 不会尝试去执行队列中的线程。
     */
    public synchronized void shutdownNowAll() {
        for (final ExecutorService es : executorsByLock.values()) {
            if (es != null && !es.isShutdown()) {
                // shutdownNow interrupts running tasks and returns the ones that never started,
                // which are dropped here because the returned list is not used.
                es.shutdownNow();
            }
        }
    }
}
