/*
 * Builds the name prefix once per factory in the constructor. Each newThread then appends the next
 * per-factory count, sets daemon status, handler and priority, and returns the thread.
 */
package app.thread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import app.common.NamedThread;
import app.common.UncaughtExceptionHandler;

/**
 * The factory is itself an AtomicLong thread counter starting at 0. poolCount is shared, so names
 * run like io-pool-1-thread-0, io-pool-1-thread-1.
 */
public final class PoolThreadFactory extends AtomicLong implements ThreadFactory {

    /**
     * Static, so the pool number runs across every factory in the process: the first constructed
     * gets 1, the next 2.
     */
    public static final AtomicInteger poolCount = new AtomicInteger(1);
    public final String namePrefix;
    public final int priority;

    public PoolThreadFactory(String poolName) {
        // For example, a second factory built with db gets the prefix db-pool-2-thread-.
        this.namePrefix = poolName + "-pool-" + poolCount.getAndIncrement() + "-thread-";
        this.priority = Thread.NORM_PRIORITY;
    }

    public Thread newThread(Runnable runnable) {
        // getAndIncrement on the inherited AtomicLong returns the old value, so concurrent calls
        // never share a number.
        final String name = this.namePrefix + this.getAndIncrement();
        Thread thread = new NamedThread(runnable, name, 2);
        // Non-daemon threads, all at normal priority.
        thread.setDaemon(false);
        // Each thread gets its own UncaughtExceptionHandler instance.
        thread.setUncaughtExceptionHandler(new UncaughtExceptionHandler(1));
        thread.setPriority(this.priority);
        return thread;
    }

}
