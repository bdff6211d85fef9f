package com.bumptech.glide;

import android.app.Activity;
import android.content.Intent;

import app.splash.ActivityStarter;

import java.util.List;

/**
 * The app's own helpers (not Glide's): click throttling, the debuggable flag, and opening a
 * settings page for a result.
 */
public final class c_2 {

    /** When the last click was accepted, in ms. */
    public static long e;

    /** Whether the app is debuggable; read once. */
    public static Boolean f;

    /**
     * Opens the first of the pages that starts, through starter, for requestCode. When none of
     * them starts, no result will come: noResult runs instead, if given.
     */
    public static void W(Activity activity, ActivityStarter starter, List intents, int requestCode, Runnable noResult) {
        for (Object intent : intents) {
            try {
                starter.startActivityForResult((Intent) intent, requestCode);
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (noResult != null) {
            noResult.run();
        }
    }
}
