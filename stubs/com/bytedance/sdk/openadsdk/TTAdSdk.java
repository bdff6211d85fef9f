// Stands in for the ad SDK's entry point; no ad network is reached.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

public final class TTAdSdk {

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    /** Error code for a start or a load before the SDK was set up. */
    static final int NOT_READY = 4000;

    private static TTAdConfig config;
    private static boolean ready;

    private TTAdSdk() {
    }

    /**
     * The context is ignored and only the config is kept, whereas the SDK's init sets itself up
     * with it; start then checks the app id.
     */
    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    /** Answers on the main looper: success once init has given an app id, else fail. */
    public static void start(Callback callback) {
        post(() -> {
            if (config == null || TextUtils.isEmpty(config.appId)) {
                callback.fail(NOT_READY, "init was not called with an app id");
                return;
            }
            ready = true;
            callback.success();
        }, 0);
    }

    public static boolean isSdkReady() {
        return ready;
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }

    static void post(Runnable r, long delayMs) {
        new Handler(Looper.getMainLooper()).postDelayed(r, delayMs);
    }

    /** The plain view every ad shows: a solid block with the word "Ad". */
    static TextView placeholder(Context context, int colour) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(colour);
        return view;
    }
}
