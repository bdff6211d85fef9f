package app.common;

/**
 * A worker thread; kind 2 is a pool thread that runs at background priority.
 */
public final class NamedThread extends Thread {
    public final int kind;

    public NamedThread(Runnable runnable) {
        super(runnable);
        this.kind = 0;
    }

    public NamedThread(Runnable runnable, String name, int kind) {
        super(runnable, name);
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            // The priority is set inside run because setThreadPriority changes the calling thread,
            // so only the new thread itself can lower its own priority here.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        }
        super.run();
    }
}
