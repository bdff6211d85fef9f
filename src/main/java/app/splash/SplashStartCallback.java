/*
 * Receives the result of starting the ad SDK. Failure skips ads and opens the main screen, while
 * success creates the ad loader, resets the shared adTimeout counter to 0 and requests the first
 * splash ad.
 */
package app.splash;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.lorreria.jzmfsmgjj.ui.activity.start.AppSplashActivity;

import app.common.Logger;

public final class SplashStartCallback implements TTAdSdk.Callback {

    public final SplashActivityTarget target;

    public SplashStartCallback(SplashActivityTarget target) {
        this.target = target;
    }

    @Override
    public void fail(int code, String message) {
        Logger.log("fail:  code = " + code + " msg = " + message);
        this.target.activity.enterMainActivity();
    }

    @Override
    public void success() {
        Logger.log("start--success-->");
        this.target.activity.adNative = TTAdSdk.getAdManager().createAdNative(this.target.activity);
        this.target.activity.adTimeout = 0;
        AppSplashActivity.requestSplashAd(this.target.activity, 3500);
    }
}
