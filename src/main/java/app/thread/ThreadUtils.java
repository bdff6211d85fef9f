/*
 * Static hub for background work. executeTask admits each task once and hands it to a lazily built
 * shared IO pool. cancelTask marks a new or running task as cancelling and interrupts its worker,
 * and runOnMainThread routes results back to the UI thread. Pools are stored per key and per
 * thread priority under a lock, so concurrent first calls share one pool. The runningTasks map is
 * the record that blocks resubmission, and ThreadTask.cancel removes a task from it.
 */
package app.thread;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import app.tasks.TaskRunner;
import app.tasks.TaskDispatcher;

public abstract class ThreadUtils {

    public static final HashMap<Integer, Object> poolsByKey = new HashMap();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final int cpuCount = Runtime.getRuntime().availableProcessors();
    public static final ConcurrentHashMap<ThreadTask, Executor> runningTasks = new ConcurrentHashMap();
    public static TaskDispatcher dispatcher;

    static {
        Timer t = new Timer();
    }

    public ThreadUtils() {
    }

    public static void cancelTask(ThreadTask task) {
        if (task == null) {
            return;
        }
        // Locking on the state object serialises concurrent cancels. A state above 1 means the
        // task already failed, finished or is being cancelled, so nothing is done.
        synchronized (task.state) {
            if (task.state.get() > 1) {
                return;
            }

            if (!task.state.compareAndSet(0, 4) && !task.state.compareAndSet(1, 4)) {
                return;
            }
        }
        // The worker is null until run starts. A task cancelled while still queued is not
        // interrupted, but its run then refuses to start.
        if (task.worker != null) {
            task.worker.interrupt();
        }
        ThreadTask.getDispatcher();
        runOnMainThread(new TaskRunner(18, task));
    }

    public static void executeTask(ThreadTask task) {
        // The pool is obtained before the duplicate check, so it gets created even when the task
        // is turned away.
        Executor executor = getIoExecutor();
        synchronized (ThreadUtils.runningTasks) {
            Executor old = ThreadUtils.runningTasks.get(task);
            if (old != null) {
                Log.e("ThreadUtils", "Task can only be executed once.");
                return;
            }
            ThreadUtils.runningTasks.put(task, executor);
        }
        executor.execute(task);
    }

    public static ExecutorService getIoExecutor() {
        ExecutorService ioExecutor;
        synchronized (poolsByKey) {
            // -4 keys the io pools, which are kept by thread priority
            Map<Object, Object> poolByPriority = (Map<Object, Object>) poolsByKey.get(-4);

            if (poolByPriority == null) {
                ConcurrentHashMap<Integer, ExecutorService> usualPools = new ConcurrentHashMap<>();
                ioExecutor = IoThreadPool.createIoPool();
                usualPools.put(Thread.NORM_PRIORITY, ioExecutor);
                poolsByKey.put(-4, usualPools);
            } else {
                ioExecutor = (ExecutorService) poolByPriority.get(Thread.NORM_PRIORITY);

                if (ioExecutor == null) {
                    ioExecutor = IoThreadPool.createIoPool();
                    poolByPriority.put(Thread.NORM_PRIORITY, ioExecutor);
                }
            }
        }
        return ioExecutor;
    }

    public static void runOnMainThread(Runnable runnable) {
        // On the main thread, the runnable runs synchronously before this returns; from any other
        // thread it is queued and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

}
