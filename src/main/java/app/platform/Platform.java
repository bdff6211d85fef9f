package app.platform;

/**
 * The platform behaviour PlatformSupport picks once by SDK version.
 */
public interface Platform {
}
