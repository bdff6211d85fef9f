package app.analytics;

/**
 * Whether the analytics SDK has been started in this process.
 */
public final class UmengState {
    public static boolean initialized;
}
