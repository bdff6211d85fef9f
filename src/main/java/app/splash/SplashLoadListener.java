/*
 * Receives the load and render results for a splash-ad request made by
 * AppSplashActivity.requestSplashAd. A failed load may trigger another request. A successful
 * render puts the ad's view into the activity's container and attaches
 * SplashAdInteractionListener. Any outcome that cannot show an ad sends the activity to the main
 * screen, and load success only logs, since display waits for render success.
 */
package app.splash;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.lorreria.jzmfsmgjj.ui.activity.start.AppSplashActivity;

import app.common.AppConfig;
import app.common.Logger;

public final class SplashLoadListener implements TTAdNative.CSJSplashAdListener {

    public final AppSplashActivity activity;

    public SplashLoadListener(AppSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSplashLoadFail(CSJAdError error) {
        Logger.log("onSplashLoadFail--code->" + error.getCode() + "--msg-->" + error.getMsg());
        // On a cold start the ad request is retried before giving up
        if (!AppConfig.getInstance().getBoolean("appHotStart")) {
            // On a cold start, tracing from adTimeout 0: the first failure sets it to 1 and
            // retries, the second sets 2 and retries, and the third sees 2 > 1 and gives up, so
            // there are at most two retries.
            int adTimeout = this.activity.adTimeout;
            if (adTimeout > 1) {
                this.activity.enterMainActivity();
                return;
            }
            this.activity.adTimeout = adTimeout + 1;
            AppSplashActivity.requestSplashAd(this.activity, 3500);
            return;
        }
        this.activity.enterMainActivity();
    }

    @Override
    public void onSplashRenderSuccess(CSJSplashAd ad) {
        Logger.log("onSplashRenderSuccess--->");
        this.activity.splashAd = ad;
        if (ad == null) {
            this.activity.enterMainActivity();
            return;
        }
        this.activity.splashAd.setSplashAdListener(new SplashAdInteractionListener(this.activity));
        // This hides the placeholder animation while the ad shows.
        this.activity.splashAnimation.setVisibility(View.GONE);
        View splashView = this.activity.splashAd.getSplashView();
        // An Android view can have only one parent, so the splash view is detached from any
        // earlier parent before it is added to the container.
        if (splashView != null) {
            ViewParent parent = splashView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(splashView);
            }
        }
        this.activity.adContainer.removeAllViews();
        this.activity.adContainer.addView(splashView);
    }

    @Override
    public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
        Logger.log("onSplashRenderFail--code->" + error.getCode() + "--msg-->" + error.getMsg());
        // Nothing can be shown, so the app goes on as after a failed load that is not retried.
        this.activity.enterMainActivity();
    }

    @Override
    public void onSplashLoadSuccess(CSJSplashAd ad) {
        Logger.log("onSplashLoadSuccess--->");
    }
}
