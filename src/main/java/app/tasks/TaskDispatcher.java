/*
 * Holds only a kind number fixed at construction and defines no dispatching methods of its own.
 */
package app.tasks;

/**
 * The dispatcher that background tasks deliver their results through (ThreadTask.getDispatcher).
 */
public final class TaskDispatcher {
    public final int kind;

    public TaskDispatcher(int kind) {
        this.kind = kind;
    }
}
