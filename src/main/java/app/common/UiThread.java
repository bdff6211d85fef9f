package app.common;

/**
 * Posts work to the main thread.
 */
public final class UiThread {
    public static void post(Runnable runnable) {
        MainThreadUtils.send(runnable);
    }
}
