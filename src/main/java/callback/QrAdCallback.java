/*
 * One object implements both ad callbacks and writes into the QR maker activity. A ready banner
 * goes into its nativeAd field, and proceed builds the code from the current input.
 */
package callback;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.lorreria.jzmfsmgjj.ui.activity.qrcode.AppQrCodeActivity;

import app.action.ActionCallback;
import app.ads.BannerCallback;

/**
 * The QR maker's ad callbacks: the banner is kept for onDestroy, and the code is made once the
 * interstitial gate lets the job go on.
 */
public final class QrAdCallback implements BannerCallback, ActionCallback {
    public final AppQrCodeActivity activity;

    public QrAdCallback(AppQrCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBannerReady(TTNativeExpressAd ad) {
        activity.nativeAd = ad;
    }

    @Override
    public void proceed() {
        // The text is read when proceed runs, not when the ad was requested, and trimmed, so
        // leading and trailing spaces are never encoded.
        activity.createQrCode(500, activity.contentEdit.getText().toString().trim());
    }
}
