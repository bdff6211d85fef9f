/*
 * Follows the same load-then-show flow as the plain interstitial listener, but carries an optional
 * ActionCallback so the caller can carry on when no ad is shown. Both failure paths, a load error
 * and a null cached ad, hide the loading indicator and call onClose. On success, the callback
 * travels with the ad into the interaction listener instead.
 */
package app.ads;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import app.action.ActionCallback;
import app.common.Logger;
import app.controller.AppController;
import common.UiHelpers;

public final class InterstitialVideoListener implements TTAdNative.FullScreenVideoAdListener {
    public final ActionCallback callback;
    public final Activity activity;

    public void onFullScreenVideoCached() {
        Logger.log("InterstitialFull onFullScreenVideoCached");
    }

    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
        Logger.log("InterstitialFull onFullScreenVideoCached");
        if (ad == null) {
            AppController.getInstance();
            UiHelpers.hideLoading();
            // The callback may be null, so onClose fires only when one was supplied.
            if (callback != null) {
                callback.onClose();
            }
        } else {
            ad.setFullScreenVideoAdInteractionListener(new InterstitialCallbackListener(callback, ad));
            ad.showFullScreenVideoAd(activity);
        }
    }

    public InterstitialVideoListener(Activity activity, ActionCallback callback) {
        super();
        this.callback = callback;
        this.activity = activity;
    }

    public void onError(int code, String msg) {
        AppController.getInstance();
        UiHelpers.hideLoading();
        Logger.log("InterstitialFull onError code = " + code + " msg = " + msg);
        if (callback != null) {
            callback.onClose();
        }
    }

    /**
     * Loading alone does not show the ad; the show waits for the cached event above.
     */
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        Logger.log("InterstitialFull onFullScreenVideoLoaded");
    }

}
