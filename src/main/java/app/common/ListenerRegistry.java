package app.common;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The listeners registered per activity by ListenerTask.
 */
public final class ListenerRegistry {
    public final ConcurrentHashMap listenerMap = new ConcurrentHashMap();
}
