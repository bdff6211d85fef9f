/*
 * Adds or removes one listener in the registry's per-activity map, as a Runnable so the change can
 * be posted to run later; action 0 adds and any other value removes.
 */
package app.common;

import android.app.Activity;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerTask implements Runnable {

    public final int action;
    public final ListenerRegistry owner;
    public final Activity activity;
    public final ActivityListener listener;

    public ListenerTask(ListenerRegistry owner, Activity activity, ActivityListener listener, int action) {
        this.action = action;
        this.owner = owner;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                ConcurrentHashMap listenerMap = owner.listenerMap;
                // The first listener for an activity creates that activity's copy-on-write list. A
                // listener that is already present is not added again, so each one appears at most
                // once per activity.
                List listeners = (List) listenerMap.get(activity);
                if (listeners == null) {
                    listeners = new CopyOnWriteArrayList();
                    listenerMap.put(activity, listeners);
                }
                else if (listeners.contains(listener)) {
                    return;
                }
                listeners.add(listener);
                break;
            default:
                listeners = (List) owner.listenerMap.get(activity);
                // Removing from a missing or empty list does nothing, so a remove that runs before
                // any add has no effect.
                if (listeners != null && !listeners.isEmpty()) {
                    listeners.remove(listener);
                }
        }
    }
}
