package app.logger;

/**
 * The request's interceptor slot; this app hooks nothing into it.
 */
public final class PermissionLogger {

    public final int kind;

    public PermissionLogger(int kind) {
        this.kind = kind;
    }
}
