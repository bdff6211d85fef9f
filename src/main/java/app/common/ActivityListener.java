package app.common;

/**
 * A listener that ListenerTask registers for an activity.
 */
public interface ActivityListener {
}
