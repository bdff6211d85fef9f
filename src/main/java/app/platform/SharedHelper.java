package app.platform;

/**
 * State that PlatformSupport shares.
 */
public final class SharedHelper {
}
