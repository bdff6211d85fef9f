package app.common;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * The io pool's queue. offer refuses while the pool can still add a thread, so the pool grows
 * before tasks wait; forceOffer queues a task the pool rejected.
 */
public final class TaskQueue extends LinkedBlockingQueue<Runnable> {
    public ThreadPoolExecutor executor;

    @Override
    public boolean offer(Runnable runnable) {
        // For example, 4 threads out of a maximum of 8 means a refusal, so the pool starts a fifth
        // thread; at 8 the task is queued.
        if (executor != null && executor.getPoolSize() < executor.getMaximumPoolSize()) {
            return false;
        }
        return super.offer(runnable);
    }

    public boolean forceOffer(Runnable runnable) {
        return super.offer(runnable);
    }
}
