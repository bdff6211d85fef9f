package app.platform;

/**
 * The platform below SDK 34.
 */
public final class LegacyPlatform implements Platform {
}
