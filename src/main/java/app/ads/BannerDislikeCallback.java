/*
 * Handles the banner's dislike menu. When the user picks a reason, it logs the choice and the ad's
 * eCPM, then empties the container held by the loading listener, which removes the banner from the
 * screen.
 */
package app.ads;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import app.common.Logger;

public final class BannerDislikeCallback implements TTAdDislike.DislikeInteractionCallback {
  public final TTNativeExpressAd ad;
  public final BannerLoadListener loader;

  public BannerDislikeCallback(BannerLoadListener loader, TTNativeExpressAd ad) {
    this.loader = loader;
    this.ad = ad;
  }

  public void onCancel() {
  }

  public void onSelected(int code, String msg, boolean selected) {
    Logger.log("banner closed--code->" + code + "--msg->" + msg + "--selectBl->" + selected);
    BannerAds.logEcpm(ad);
    loader.container.removeAllViews();
  }

  public void onShow() {
    Logger.log("showBannerAd-onShow");
  }
}
