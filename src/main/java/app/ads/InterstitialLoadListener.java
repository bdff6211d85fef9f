/*
 * Loads a full-screen video ad and shows it on the given activity once the SDK reports it cached,
 * not merely loaded. A failed load or a null cached ad hides the loading indicator instead. A
 * shown ad gets a separate interaction listener built from it.
 */
package app.ads;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import app.common.Logger;
import app.controller.AppController;
import common.UiHelpers;

public final class InterstitialLoadListener implements TTAdNative.FullScreenVideoAdListener {
  public final Activity activity;

  /**
   * This no-argument variant only logs; showing happens in the overload that receives the ad.
   */
  public void onFullScreenVideoCached() {
    Logger.log("InterstitialFull onFullScreenVideoCached");
  }

  public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
    Logger.log("InterstitialFull onFullScreenVideoCached");
    if (ad == null) {
      AppController.getInstance();
      UiHelpers.hideLoading();
      return;
    }
    ad.setFullScreenVideoAdInteractionListener(new InterstitialShowListener(ad));
    ad.showFullScreenVideoAd(activity);
  }

  public InterstitialLoadListener(Activity activity) {
    this.activity = activity;
  }

  public void onError(int code, String msg) {
    AppController.getInstance();
    UiHelpers.hideLoading();
    Logger.log("InterstitialFull onError code = " + code + " msg = " + msg);
  }

  public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
    Logger.log("InterstitialFull onFullScreenVideoLoaded");
  }
}
