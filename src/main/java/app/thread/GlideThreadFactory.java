/*
 * Wraps each task in a DispatchRunnable that also receives this factory, lets the delegate build
 * the thread, then renames that thread. The wrapper gets this, so it can reach the public final
 * fields preventNetworkOperations and fallbackPolicy, which are fixed in the constructor.
 */
package app.thread;

import app.util.DispatchRunnable;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Creates threads through the delegate and names them glide-<name>-thread-<n>.
 */
public final class GlideThreadFactory implements ThreadFactory {
    public final boolean preventNetworkOperations;
    public final ThreadFactory delegate;
    public final ThreadPolicy fallbackPolicy;
    public final String name;
    /**
     * The counter is per instance, so factories with different names each number their threads
     * from 0.
     */
    public final AtomicInteger threadCount = new AtomicInteger();

    @Override
    public Thread newThread(Runnable runnable) {
        // The delegate receives the DispatchRunnable wrapper, not the raw task.
        DispatchRunnable r = new DispatchRunnable(10, this, runnable);
        Thread result = this.delegate.newThread(r);
        String factoryName = this.name;
        // getAndIncrement gives each thread a distinct zero-based index even under concurrent
        // calls. For the name "source", threads are named glide-source-thread-0, then
        // glide-source-thread-1.
        int threadIndex = this.threadCount.getAndIncrement();

        StringBuilder sb = new StringBuilder();
        sb.append("glide-");
        sb = sb.append(factoryName);
        sb = sb.append("-thread-");
        sb = sb.append(threadIndex);
        String threadName = sb.toString();

        // Any name the delegate gave the thread is overwritten before it is returned.
        result.setName(threadName);
        return result;
    }

    /**
     * The parameter is a DefaultThreadFactory while the field is a plain ThreadFactory, so only
     * that type can be supplied.
     */
    public GlideThreadFactory(DefaultThreadFactory defaultThreadFactory, String name, boolean preventNetworkOperations) {
        this.delegate = defaultThreadFactory;
        this.name = name;
        // The policy is always ThreadPolicy.DEFAULT; the constructor takes no policy argument.
        this.fallbackPolicy = ThreadPolicy.DEFAULT;
        this.preventNetworkOperations = preventNetworkOperations;
    }
}
