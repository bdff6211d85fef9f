package app.common;

import android.util.Log;

/**
 * Logs what a pool thread throws instead of ending the process; kind 1 is the io pool.
 */
public final class UncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
    public final int kind;

    public UncaughtExceptionHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // Logs the thread name and stack trace, then returns. The throwing thread still ends, but
        // the process keeps running.
        Log.e("ThreadUtils", "uncaught in " + thread.getName(), throwable);
    }
}
