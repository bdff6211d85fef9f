/*
 * Receives banner load results and wires the first returned ad to the logging and dislike
 * listeners. It then puts the ad's view into the given container. That container is shared with
 * the dislike callback, which clears it when the user dismisses the ad. The caller's callback is
 * told only after the view is in place.
 */
package app.ads;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import app.common.Logger;

public final class BannerLoadListener implements TTAdNative.NativeExpressAdListener {
  public final Activity activity;
  public final FrameLayout container;
  public final BannerCallback callback;

  public BannerLoadListener(Activity activity, FrameLayout container, BannerCallback callback) {
    this.activity = activity;
    this.container = container;
    this.callback = callback;
  }

  public void onError(int code, String msg) {
    Logger.log("showBannerAd-banner load fail: errCode: " + code + ", errMsg: " + msg);
  }

  public void onNativeExpressAdLoad(List list) {
    if (list == null || list.isEmpty()) {
      Logger.log("showBannerAd--banner load success, but list is null");
    } else {
      // Only the first ad is used, and any others in the list are ignored.
      TTNativeExpressAd ad = (TTNativeExpressAd) list.get(0);
      ad.setExpressInteractionListener(new BannerAdListener());
      ad.setDislikeCallback(activity, new BannerDislikeCallback(this, ad));
      View expressAdView = ad.getExpressAdView();
      // When the SDK gives no view, nothing is added and the callback is not called, so the log
      // below then prints true.
      if (expressAdView != null) {
        // Clearing first keeps a single banner in the container when a new load replaces an old
        // one.
        container.removeAllViews();
        expressAdView.setForegroundGravity(Gravity.CENTER);
        container.addView(expressAdView);
        Logger.log("showBannerAd-addADView--->");
        BannerAds.logEcpm(ad);
        if (callback != null) {
          callback.onBannerReady(ad);
        }
      }
      Logger.log("showBannerAd-bannerView--->" + (expressAdView == null));
    }
  }
}
