// Stands in for the ad SDK's banner (express) ad; no ad network is reached.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/**
 * A placeholder banner of the slot's height. Attached, it renders and shows; a click on it is an
 * ad click; its "×" picks the one dislike reason, after which the ad is dismissed.
 */
public final class TTNativeExpressAd {

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);

        void onAdDismiss();
    }

    /** The interaction type reported with clicks and shows: the ad opens a page. */
    private static final int TYPE_BROWSER = 2;

    private final FrameLayout view;
    private final MediationBaseManager manager;
    private AdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislike;
    private boolean shown;

    TTNativeExpressAd(Context context, AdSlot slot) {
        manager = new MediationBaseManager(slot.codeId);
        view = new FrameLayout(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                slot.height > 0 ? slot.height : ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView ad = TTAdSdk.placeholder(context, 0xFF00897B);
        ad.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked(view, TYPE_BROWSER);
        });
        view.addView(ad, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        TextView close = new TextView(context);
        close.setText("×");
        close.setTextColor(Color.WHITE);
        close.setOnClickListener(v -> {
            if (dislike != null) {
                dislike.onShow();
                dislike.onSelected(0, "Not interested", false);
            }
            if (listener != null) listener.onAdDismiss();
        });
        view.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        float density = context.getResources().getDisplayMetrics().density;
        // On the first attach only, this stub reports render success (the slot's size divided by
        // density) and then the show; in the SDK an express ad renders when render() is called.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (shown) return;
                shown = true;
                TTAdSdk.post(() -> {
                    if (listener == null) return;
                    listener.onRenderSuccess(view, slot.width / density, slot.height / density);
                    listener.onAdShow(view, TYPE_BROWSER);
                }, 0);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void setExpressInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The activity is not used in this stub; the SDK shows its dislike dialog in it.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislike = callback;
    }

    public View getExpressAdView() {
        return view;
    }

    public MediationBaseManager getMediationManager() {
        return manager;
    }

    /** After destroy the ad calls no listener again. */
    public void destroy() {
        listener = null;
        dislike = null;
        manager.destroy();
    }
}
