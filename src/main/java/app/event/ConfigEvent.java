package app.event;

/**
 * Posted when a file conversion step ends, telling whether it succeeded.
 */
public class ConfigEvent {
    public boolean success;
}
