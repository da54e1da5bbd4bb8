/*
 * Thread factory that names threads "Plum-<name>-Pool-<n>-Thread-<m>", where n numbers factories
 * across the process and m numbers threads within one factory. It makes every thread non-daemon at
 * normal priority.
 */
package com.welmenex.androidapp.utils.threading;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 自动以线程工厂
 */
public final class NamedThreadFactory implements ThreadFactory {
    // 线程池的编号
    private static final AtomicInteger poolCounter = new AtomicInteger(1);
    // 线程编号
    private final AtomicInteger threadCounter = new AtomicInteger(1);
    private final ThreadGroup group;
    private final String namePrefix;

    NamedThreadFactory(final String name) {
        SecurityManager sm = System.getSecurityManager();
        // Threads join the security manager's group when one is installed, and otherwise the group
        // of the thread constructing this factory.
        group = (sm != null) ? sm.getThreadGroup() : Thread.currentThread().getThreadGroup();
        namePrefix = "Plum-" + name + "-Pool-" + poolCounter.getAndIncrement() + "-Thread-";
    }

    /* (non-Javadoc)
     * @see java.util.concurrent.ThreadFactory#newThread(java.lang.Runnable)
     */
    @Override
    public Thread newThread(Runnable r) {
        // A stack size of 0 leaves the stack size to the platform default.
        Thread t = new Thread(group, r, namePrefix + threadCounter.getAndIncrement(), 0);
        // New threads inherit daemon status and priority from the thread that creates them, so
        // both are reset here.
        if (t.isDaemon()) {
            t.setDaemon(false);
        }
        if (t.getPriority() != Thread.NORM_PRIORITY) {
            t.setPriority(Thread.NORM_PRIORITY);
        }
        return t;
    }
}
