/*
 * Holds two shared static fields, and starts the first intent that opens, such as those built by
 * ActivityUtils.getSettingIntents, through an ActivityStarter.
 */
package common;

import android.app.Activity;
import android.content.Intent;

import app.splash.ActivityStarter;

import java.util.List;

/**
 * The app's own helpers: click throttling, the debuggable flag, and opening a settings page for a
 * result.
 */
public final class AppHelpers {

    /** When the last click was accepted, in ms. */
    public static long lastClickTime;

    /** Whether the app is debuggable; read once. */
    public static Boolean debuggable;

    /**
     * Opens the first of the pages that starts, through starter, for requestCode. When none of
     * them starts, no result will come: noResult runs instead, if given.
     */
    public static void startFirstForResult(Activity activity, ActivityStarter starter, List intents, int requestCode, Runnable noResult) {
        // Tries the intents in list order; each raw element is cast inside the try, so a
        // non-Intent element throws ClassCastException, is caught and skipped.
        for (Object intent : intents) {
            try {
                starter.startActivityForResult((Intent) intent, requestCode);
                // The first start that does not throw ends the loop, and later pages are not
                // opened.
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached only when every start threw or the list was empty.
        if (noResult != null) {
            noResult.run();
        }
    }
}
