/*
 * Handles splash-ad events for AppSplashActivity: show and click are only logged, while close
 * decides between requesting a second splash ad and opening the main screen.
 */
package app.splash;

import android.view.View;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.lorreria.jzmfsmgjj.ui.activity.start.AppSplashActivity;

import app.common.AppConfig;
import app.common.Logger;

public final class SplashAdInteractionListener implements CSJSplashAd.SplashAdListener {

    public final AppSplashActivity activity;

    public SplashAdInteractionListener(AppSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSplashAdShow(CSJSplashAd ad) {
        Logger.log("showSplashAd---onSplashAdShow--->");
    }

    @Override
    public void onSplashAdClick(CSJSplashAd ad) {
        Logger.log("showSplashAd---onSplashAdClick--->");
    }

    @Override
    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
        boolean hotStart = AppConfig.getInstance().getBoolean("appHotStart");
        Logger.log("showSplashAd--appHotStart--->" + hotStart);
        if (!hotStart) {
            // adTimeout is shared with SplashLoadListener and reset to 0 before the first request.
            // After a clean load, the first close makes it 1 and fetches a second ad, and the
            // second close makes it 2 and leaves. If a failed load was already retried, the first
            // close lands above 1 and goes to the main screen.
            this.activity.adTimeout++;
            Logger.log("showSplashAd--startAdNum--->" + this.activity.adTimeout);
            // On a cold start the first close requests another splash ad
            if (this.activity.adTimeout == 1) {
                this.activity.adContainer.removeAllViews();
                // The animation shows again while the next ad loads.
                this.activity.splashAnimation.setVisibility(View.VISIBLE);
                AppSplashActivity.requestSplashAd(this.activity, 500);
            } else {
                this.activity.logEcpmInfo();
                this.activity.enterMainActivity();
            }
        } else {
            this.activity.logEcpmInfo();
            this.activity.enterMainActivity();
        }
    }
}
