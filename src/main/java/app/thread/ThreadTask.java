/*
 * Base for one-shot background tasks. run moves the state from new to running, calls
 * doInBackground on the worker thread, and posts the result or error to the main thread. Each
 * state change is a compare-and-set on the counter shared with ThreadUtils.cancelTask, so a
 * cancelled task drops its result.
 */
package app.thread;

import java.util.concurrent.atomic.AtomicInteger;

import app.tasks.TaskDispatcher;
import app.util.DispatchRunnable;

public abstract class ThreadTask implements Runnable {

  // 0 new, 1 running, 2 failed, 3 completed, 4 cancelling, 5 cancelled
  public final AtomicInteger state = new AtomicInteger(0);

  public volatile Thread worker;

  public abstract Object doInBackground() throws Throwable;

  public abstract void onPostResult(Object result);


  public static TaskDispatcher getDispatcher() {
    if (ThreadUtils.dispatcher == null)
      ThreadUtils.dispatcher = new TaskDispatcher(2);
    return ThreadUtils.dispatcher;
  }

  public final void cancel() {
    ThreadUtils.runningTasks.remove(this);
  }

  @Override
  public final void run() {
    // This fails if the task already ran or was cancelled before starting (state 4), so the body
    // never runs twice.
    if (!this.state.compareAndSet(0, 1)) return;
    this.worker = Thread.currentThread();

    try {
      Object result = doInBackground();
      // A cancel during the work leaves state 4, so this fails and the result is discarded.
      if (!this.state.compareAndSet(1, 3)) return;
      getDispatcher();
      ThreadUtils.runOnMainThread(new DispatchRunnable(11, this, result));
    } catch (InterruptedException e) {
      // Only a cancel-triggered interrupt reaches cancelled; an interrupt without a cancel leaves
      // the state at 1.
      this.state.compareAndSet(4, 5);
    } catch (Throwable throwable) {
      if (!this.state.compareAndSet(1, 2)) return;
      getDispatcher();
      ThreadUtils.runOnMainThread(new DispatchRunnable(12, this, throwable));
    }
  }

}
