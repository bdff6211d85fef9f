/*
 * The handler is created when the class loads and is bound to the main Looper. Whatever thread
 * posts to it, the posted work runs on the UI thread.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

/**
 * The main-thread handler that the permission request steps are posted to.
 */
public final class PermissionHandlerHolder {

    public static final Handler handler = new Handler(Looper.getMainLooper());
}
