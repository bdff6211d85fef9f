/*
 * Carries only an int kind, fixed at construction, and has no behaviour of its own.
 */
package app.permission;

/**
 * The request's interceptor slot; this app hooks nothing into it.
 */
public final class PermissionInterceptor {

    public final int kind;

    public PermissionInterceptor(int kind) {
        this.kind = kind;
    }
}
