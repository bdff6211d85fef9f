package app.thread;

import java.util.concurrent.ThreadFactory;

import app.common.NamedThread;

/**
 * Serves as the delegate of GlideThreadFactory, which renames the threads it gets back.
 */
public final class DefaultThreadFactory implements ThreadFactory {

    @Override
    public Thread newThread(Runnable runnable) {
        return new NamedThread(runnable);
    }
}
