/*
 * Listens to a full-screen video ad after InterstitialVideoListener has started showing it. On
 * close it hides the loading UI, calls the caller's onClose when a callback exists, and then logs
 * the ad's show ecpm through FullScreenAdUtil. The show, bar-click, skip and complete events are
 * only logged.
 */
package app.ads;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import app.action.ActionCallback;
import app.common.Logger;
import app.controller.AppController;
import common.UiHelpers;

/**
 * Like InterstitialShowListener, but it also notifies the caller on close.
 */
public final class InterstitialCallbackListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
  public final TTFullScreenVideoAd ad;
  public final ActionCallback callback;

  public InterstitialCallbackListener(ActionCallback callback, TTFullScreenVideoAd ad) {
    this.callback = callback;
    this.ad = ad;
  }

  /**
   * The caller's onClose runs before the ecpm is logged.
   */
  public void onAdClose() {
    // The returned instance is not used. The call comes just before the loading UI is hidden.
    AppController.getInstance();
    UiHelpers.hideLoading();
    // A null callback is allowed. The close still hides the loading UI and logs the ecpm.
    if (callback != null) {
      callback.onClose();
    }

    Logger.log("InterstitialFull onAdClose");
    FullScreenAdUtil.logShowEcpm(ad);
  }

  public void onAdShow() {
    Logger.log("InterstitialFull onAdShow");
  }

  public void onAdVideoBarClick() {
    Logger.log("InterstitialFull onAdVideoBarClick");
  }

  public void onSkippedVideo() {
    Logger.log("InterstitialFull onSkippedVideo");
  }

  public void onVideoComplete() {
    Logger.log("InterstitialFull onVideoComplete");
  }
}
