/*
 * Static slots for one shared ExecutorService and a shared lock object.
 */
package app.executor;

import java.util.concurrent.ExecutorService;

public abstract class ExecutorHolder {

    // 锁对象
    public final static Object lock = new Object();

    // 线程池实例
    public static ExecutorService executor;

}
