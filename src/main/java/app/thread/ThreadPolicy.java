/*
 * A single shared, stateless instance. handle writes the throwable with its stack trace to Logcat
 * at error level under the tag ThreadPolicy.
 */
package app.thread;

import android.util.Log;

/**
 * What a thread of GlideThreadFactory does with a task's uncaught throwable: DEFAULT logs it.
 */
public final class ThreadPolicy {
    public static final ThreadPolicy DEFAULT = new ThreadPolicy();

    public void handle(Throwable throwable) {
        Log.e("ThreadPolicy", "task failed", throwable);
    }
}
