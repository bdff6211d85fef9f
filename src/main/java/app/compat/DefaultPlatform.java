package app.compat;

import app.platform.Platform;

/**
 * The platform from SDK 34 on, or when the version is unknown.
 */
public final class DefaultPlatform implements Platform {
}
