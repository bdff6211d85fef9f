/*
 * Pairs a tag with a message. Both references are final and set only by the constructor.
 */
package app.log;

/**
 * One log record for LogWriter.
 */
public final class LogRecord {
    public final Object tag;
    public final Object message;

    public LogRecord(Object tag, Object message) {
        this.tag = tag;
        this.message = message;
    }
}
