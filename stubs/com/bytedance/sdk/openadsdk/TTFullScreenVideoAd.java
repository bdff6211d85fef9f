// Stands in for the ad SDK's full-screen (interstitial) video ad; no ad network is reached.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/**
 * Shown as a full-screen dialog with a placeholder. The "video" completes after a short time, or a
 * click on it skips it; either way the dialog closes, as does Back.
 */
public final class TTFullScreenVideoAd {

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    static final long VIDEO_MS = 3000;

    private final MediationBaseManager manager;
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd(String slotId) {
        manager = new MediationBaseManager(slotId);
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public MediationBaseManager getMediationManager() {
        return manager;
    }

    public void showFullScreenVideoAd(Activity activity) {
        // The SDK plays the ad in its own activity; this stub uses a full-screen dialog over the
        // caller's activity.
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable complete = () -> {
            if (listener != null) listener.onVideoComplete();
            dialog.dismiss();
        };
        TextView view = TTAdSdk.placeholder(activity, 0xFFD81B60);
        // A click counts only as a skip; onAdVideoBarClick is never called here, though the SDK
        // calls it when the ad is clicked.
        view.setOnClickListener(v -> {
            handler.removeCallbacks(complete);
            if (listener != null) listener.onSkippedVideo();
            dialog.dismiss();
        });
        dialog.setContentView(view);
        dialog.setOnShowListener(d -> {
            if (listener != null) listener.onAdShow();
            handler.postDelayed(complete, VIDEO_MS);
        });
        dialog.setOnDismissListener(d -> {
            handler.removeCallbacks(complete);
            if (listener != null) listener.onAdClose();
        });
        dialog.show();
    }
}
