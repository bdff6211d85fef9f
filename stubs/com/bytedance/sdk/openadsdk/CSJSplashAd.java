// Stands in for the ad SDK's splash ad; no ad network is reached.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/**
 * A placeholder splash: shown when its view is attached, closed once by a click on it
 * (close type 1) or when its countdown ends (close type 2).
 */
public final class CSJSplashAd {

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    static final long COUNTDOWN_MS = 3000;

    private final View view;
    private final MediationBaseManager manager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable countdown = () -> close(2);
    private SplashAdListener listener;
    private boolean shown;
    private boolean closed;

    CSJSplashAd(Context context, String slotId) {
        manager = new MediationBaseManager(slotId);
        // The view is a plain colored placeholder, where the SDK's splash view shows the fetched
        // ad.
        view = TTAdSdk.placeholder(context, 0xFF3949AB);
        view.setOnClickListener(v -> {
            if (closed) return;
            if (listener != null) listener.onSplashAdClick(this);
            close(1);
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (shown) return;
                shown = true;
                handler.post(() -> {
                    if (listener != null) listener.onSplashAdShow(CSJSplashAd.this);
                });
                handler.postDelayed(countdown, COUNTDOWN_MS);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                handler.removeCallbacks(countdown);
            }
        });
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public View getSplashView() {
        return view;
    }

    public MediationBaseManager getMediationManager() {
        return manager;
    }

    private void close(int closeType) {
        if (closed) return;
        closed = true;
        handler.removeCallbacks(countdown);
        if (listener != null) listener.onSplashAdClose(this, closeType);
    }
}
