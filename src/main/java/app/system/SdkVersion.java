/*
 * Reads Build.VERSION.SDK_INT once, when the class loads, into a boxed public constant.
 */
package app.system;

import android.os.Build;

public final class SdkVersion {
    public static final Integer sdkVersion = Build.VERSION.SDK_INT;
}
