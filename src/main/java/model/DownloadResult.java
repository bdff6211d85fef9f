/*
 * Mutable outcome holder of a download; both fields start null.
 */
package model;

/**
 * The saved file (body) of a finished download, or why it failed (exception).
 */
public final class DownloadResult {
    public Object body;
    public Throwable exception;
}
