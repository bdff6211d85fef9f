/*
 * Set by InterstitialLoadListener on a cached full-screen video ad just before the ad is shown. It
 * keeps that ad so the close handler can pass it to FullScreenAdUtil.logShowEcpm. The show,
 * bar-click, skip and complete events are only logged.
 */
package app.ads;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import app.common.Logger;
import app.controller.AppController;
import common.UiHelpers;

/**
 * Close handler without a caller callback. On close it runs the shared steps and logs the show
 * ecpm.
 */
public final class InterstitialShowListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
  public final TTFullScreenVideoAd ad;

  public InterstitialShowListener(TTFullScreenVideoAd ad) {
    this.ad = ad;
  }

  public void onAdClose() {
    AppController.getInstance();
    UiHelpers.hideLoading();
    Logger.log("InterstitialFull onAdClose");
    // The ecpm is logged only after the loading UI is already hidden.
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
