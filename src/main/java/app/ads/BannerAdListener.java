/*
 * Logs each interaction and render event the ad SDK reports for a banner express ad. It keeps no
 * state, and a fresh instance is attached to each ad when a banner loads.
 */
package app.ads;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import app.common.Logger;

public final class BannerAdListener implements TTNativeExpressAd.AdInteractionListener {
  public void onAdClicked(View view, int type) {
    Logger.log("onAdClicked--code->" + type);
  }

  public void onAdDismiss() {
    Logger.log("onAdDismiss");
  }

  public void onAdShow(View view, int type) {
    Logger.log("onAdShow--code->" + type);
  }

  public void onRenderFail(View view, String msg, int code) {
    Logger.log("onRenderFail--code->" + code + "--msg->" + msg);
  }

  public void onRenderSuccess(View view, float width, float height) {
    Logger.log("onRenderSuccess--code->" + width + "--msg->" + height);
  }
}
