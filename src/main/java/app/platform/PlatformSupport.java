/*
 * Chooses once, at class load, which Platform implementation the app uses based on the known SDK
 * version. Also holds a shared SharedHelper instance.
 */
package app.platform;

import android.os.Build;

import app.compat.DefaultPlatform;
import app.system.SdkVersion;

public abstract class PlatformSupport {

    public static final SharedHelper sharedHelper = new SharedHelper();

    public static final Platform platform;

    static {
        // Legacy implementation only when a version is known and below 34
        platform = (SdkVersion.sdkVersion == null || SdkVersion.sdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
                ? new DefaultPlatform()
                : new LegacyPlatform();
    }
}
