/*
 * Fixed-size thread pool for IO work that counts tasks in flight: execute raises the counter
 * before submitting, and afterExecute lowers it once a task finishes. The pool and its TaskQueue
 * are linked both ways. A rejected submission is pushed onto the queue directly, so it still runs
 * later and its count stays raised.
 */
package app.thread;

import android.util.Log;

import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.common.TaskQueue;

public final class IoThreadPool extends ThreadPoolExecutor {

    public final AtomicInteger activeCount = new AtomicInteger();
    public final TaskQueue workQueue;

    public IoThreadPool(int corePoolSize, int maxPoolSize, long keepAliveTime,
                         TimeUnit timeUnit, TaskQueue taskQueue, PoolThreadFactory threadFactory) {
        super(corePoolSize, maxPoolSize, keepAliveTime, timeUnit, taskQueue, threadFactory);
        taskQueue.executor = this;
        this.workQueue = taskQueue;
    }

    public static IoThreadPool createIoPool() {
        int cpuCount = ThreadUtils.cpuCount;
        // Core and maximum are equal; for example, 4 CPUs give 2*4+1 = 9 threads. The 30-second
        // keep-alive therefore retires no thread unless core timeout is enabled.
        int corePoolSize = cpuCount * 2 + 1;
        int maximumPoolSize = cpuCount * 2 + 1;
        long keepAliveTime = 30L;
        TimeUnit unit = TimeUnit.SECONDS;
        TaskQueue workQueue = new TaskQueue();
        PoolThreadFactory threadFactory = new PoolThreadFactory("io");
        return new IoThreadPool(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
    }

    @Override
    public void afterExecute(Runnable r, Throwable t) {
        this.activeCount.decrementAndGet();
        super.afterExecute(r, t);
    }

    @Override
    public void execute(Runnable command) {
        // After shutdown, commands are dropped silently, before the counter is touched.
        if (this.isShutdown()) return;
        this.activeCount.incrementAndGet();
        try {
            super.execute(command);
        } catch (RejectedExecutionException e) {
            Log.e("ThreadUtils", "This will not happen!");
            this.workQueue.forceOffer(command);
        } catch (Throwable throwable) {
            // Any other failure means the task never entered the pool, so the increment is undone.
            this.activeCount.decrementAndGet();
        }
    }
}
