/*
 * Runs the splash screen's reaction to a fetched ad configuration string, with kind choosing the
 * path: kind 0 parses and applies the configuration, and any other kind reports the string as an
 * error. Applying it saves the JSON and pre-initialises analytics. It then either goes straight to
 * the main screen, or brings up the ad SDK and requests a splash ad. Every kind-0 path ends in
 * enterMainActivity, in a splash-ad request, or in an SDK start whose callback does one of those
 * two.
 */
package app.ads;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.lanrovex.ads.bean.PangleAdData;
import com.lanrovex.ads.utils.gson.GsonHolder;
import com.umeng.commonsdk.UMConfigure;
import com.lorreria.jzmfsmgjj.R;
import com.lorreria.jzmfsmgjj.ui.activity.start.AppSplashActivity;

import app.analytics.UmengState;
import app.callback.AdConfigTask;
import app.common.AppConfig;
import app.device.DeviceInfo;
import app.splash.SplashActivityTarget;
import app.splash.SplashStartCallback;
import task.ServiceSteps;

public final class SplashInitTask implements Runnable {
    public final int kind;
    public final AdConfigTask target;
    public final String arg;

    public SplashInitTask(AdConfigTask target, String arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        String adConfig = this.arg;
        AdConfigTask target = this.target;
        switch (this.kind) {
            case 0:
                {
                    SplashActivityTarget splashTarget = (SplashActivityTarget) target;
                    splashTarget.getClass();
                    // A null or empty string means no configuration arrived, so no prefs,
                    // analytics or SDK work is attempted.
                    if (TextUtils.isEmpty(adConfig)) {
                        splashTarget.activity.enterMainActivity();
                    } else {
                        // The raw JSON is stored before parsing so that the SDK-init branch below
                        // can read it back under the same key.
                        AppConfig.getPrefs("").put("pangleAdConfig", adConfig);
                        Gson gson = GsonHolder.gson;
                        PangleAdData pangleAdData = (PangleAdData) gson.fromJson(adConfig, PangleAdData.class);
                        AppConfig.getPrefs("").put("umengId", pangleAdData.getUmengId());
                        UMConfigure.preInit(splashTarget.activity, pangleAdData.getUmengId(), DeviceInfo.getChannel(splashTarget.activity.getApplicationContext()));
                        String umengId = pangleAdData.getUmengId();
                        // Umeng is started only once per process
                        if (!UmengState.initialized) {
                            UmengState.initialized = true;
                            new Thread(new ServiceSteps(25, splashTarget.activity, umengId)).start();
                            UMConfigure.setLogEnabled(false);
                        }
                        // An adSwitch of 0 turns splash ads off, and any other value goes on to
                        // the id checks.
                        if (pangleAdData.getAdSwitch() == 0) {
                            splashTarget.activity.enterMainActivity();
                        } else {
                            splashTarget.activity.adCodeId = pangleAdData.getOpenAdsId();
                            // Both the splash slot id and the SDK app id are needed, and if either
                            // one is missing, ads are skipped.
                            if (TextUtils.isEmpty(splashTarget.activity.adCodeId) || TextUtils.isEmpty(pangleAdData.getCsjId())) {
                                splashTarget.activity.enterMainActivity();
                            } else {
                                // When the SDK is not ready, init is skipped once
                                // AdState.adEnabled has been set, and start is called either way;
                                // SplashStartCallback then requests the ad if the start succeeds.
                                if (!TTAdSdk.isSdkReady()) {
                                    if (!AdState.adEnabled) {
                                        String savedConfig = AppConfig.getPrefs("").getString("pangleAdConfig");
                                        // The stored copy is parsed again and must carry a
                                        // non-empty app id before init runs; if this check fails,
                                        // start below is still called.
                                        if (!TextUtils.isEmpty(savedConfig) && !TextUtils.isEmpty(((PangleAdData) gson.fromJson(savedConfig, PangleAdData.class)).getCsjId())) {
                                            PangleAdData savedAdData = (PangleAdData) gson.fromJson(AppConfig.getPrefs("").getString("pangleAdConfig"), PangleAdData.class);
                                            TTAdConfig config = new TTAdConfig.Builder().appId(savedAdData.getCsjId()).appName(splashTarget.activity.getString(R.string.app_name)).debug(false).useMediation(true).customController(new AdController()).build();
                                            TTAdSdk.init(splashTarget.activity, config);
                                            AdState.adEnabled = true;
                                        }
                                    }
                                    TTAdSdk.start(new SplashStartCallback(splashTarget));
                                } else {
                                    // With the SDK already ready, the ad loader is created here
                                    // directly and the shared adTimeout counter is reset to 0, the
                                    // same steps SplashStartCallback.success takes.
                                    splashTarget.activity.adNative = TTAdSdk.getAdManager().createAdNative(splashTarget.activity);
                                    splashTarget.activity.adTimeout = 0;
                                    AppSplashActivity.requestSplashAd(splashTarget.activity, 3500);
                                }
                            }
                        }
                    }
                    return;
                }
            // Kind 1 and every other kind take the same path: onError logs the string and opens
            // the main screen.
            case 1:
                ((SplashActivityTarget) target).onError(adConfig);
                return;
            default:
                ((SplashActivityTarget) target).onError(adConfig);
                return;
        }
    }
}
