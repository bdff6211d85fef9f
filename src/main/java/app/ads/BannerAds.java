/*
 * Reads a stored JSON ad config and, if it allows, asks the ad SDK for one banner express ad sized
 * to the full screen width and 200 dp in height. The result goes to BannerLoadListener, which puts
 * the view into the given container and then calls the BannerCallback. logEcpm is shared by that
 * listener and BannerDislikeCallback: it runs after a banner is added and again when the user
 * dismisses it through a dislike reason. The class has only static members and keeps no state of
 * its own besides the config key.
 */
package app.ads;

import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.lanrovex.ads.bean.PangleAdData;

import app.common.AppConfig;
import app.common.Logger;
import com.blankj.utilcode.util.ScreenUtils;

/**
 * 横幅广告
 */
public abstract class BannerAds {
    /**
     * Key under which the JSON ad config is read from AppConfig.
     */
    private static final String CONFIG_KEY = "pangleAdConfig";

    /**
     * Loads silently only when the stored config exists and has a non-empty csjId, a non-empty
     * bannerAdsId and a nonzero adSwitch. Any miss returns without calling the callback.
     */
    public static void loadBanner(Activity activity, FrameLayout container, BannerCallback callback) {
        String configJson = AppConfig.scope("").getString(CONFIG_KEY);
        if (TextUtils.isEmpty(configJson)) return;

        // The shared Gson instance maps the JSON onto PangleAdData, and each check below reads
        // that object.
        PangleAdData adData = (PangleAdData) com.lanrovex.ads.utils.gson.GsonHolder.gson.fromJson(configJson, PangleAdData.class);
        Logger.log("showBannerAd--adData---->" + adData);
        if (TextUtils.isEmpty(adData.getCsjId())) return;

        final String bannerAdsId = adData.getBannerAdsId();
        if (TextUtils.isEmpty(bannerAdsId)) return;

        final int adSwitch = adData.getAdSwitch();
        // Only 0 turns banners off; any other value, including a negative one, lets the load go
        // on.
        if (adSwitch == 0) return;

        Logger.log("showBannerAd--bannerAdsId--->" + bannerAdsId);

        // The height is in pixels: 200 dp times the system display density plus 0.5, then
        // truncated by the int cast. For example, density 2.0 gives 400.5, which becomes 400.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(bannerAdsId)
                .setImageAcceptedSize(ScreenUtils.getScreenWidth(),
                        (int) (200.0F * Resources.getSystem().getDisplayMetrics().density + 0.5f))
                .setMediationAdSlot(new MediationAdSlot.Builder().build())
                .build();

        // The load is asynchronous, so this returns before any banner appears. Success or failure
        // arrives later in BannerLoadListener.
        TTAdSdk.getAdManager().createAdNative(activity)
                .loadBannerExpressAd(adSlot, new BannerLoadListener(activity, container, callback));
    }

    /**
     * Accepts null. The ecpm is reported only when both the mediation manager and the show ecpm
     * exist; otherwise it is just logged.
     */
    public static void logEcpm(TTNativeExpressAd mBannerAd) {
        if (mBannerAd == null) {
            Logger.log("showBannerAd-mBannerAd--null->");
            return;
        }

        // With no mediation manager, or no show ecpm, only a log line is written and nothing is
        // reported.
        MediationBaseManager mediationManager = mBannerAd.getMediationManager();
        if (mediationManager != null) {
            Logger.log("showBannerAd-mediationManager-not-null->");
            MediationAdEcpmInfo ecpmInfo = mediationManager.getShowEcpm();
            if (ecpmInfo != null) {
                Logger.log("showBannerAd-showEcpm-not-null->");
                // This multi-line summary is only logged. Only the ecpm field itself is passed on.
                String sb = "EcpmInfo: " + "\n" +
                        "SdkName: " + ecpmInfo.getSdkName() + ",\n" +
                        "CustomSdkName: " + ecpmInfo.getCustomSdkName() + ",\n" +
                        "SlotId: " + ecpmInfo.getSlotId() + ",\n" +
                        "Ecpm: " + ecpmInfo.getEcpm() + ",\n" +
                        "ReqBiddingType: " + ecpmInfo.getReqBiddingType() + ",\n" +
                        "ErrorMsg: " + ecpmInfo.getErrorMsg() + ",\n" +
                        "RequestId: " + ecpmInfo.getRequestId() + ",\n" +
                        "RitType: " + ecpmInfo.getRitType() + ",\n" +
                        "AbTestId: " + ecpmInfo.getAbTestId() + ",\n" +
                        "ScenarioId: " + ecpmInfo.getScenarioId() + ",\n" +
                        "SegmentId: " + ecpmInfo.getSegmentId() + ",\n" +
                        "Channel: " + ecpmInfo.getChannel() + ",\n" +
                        "SubChannel: " + ecpmInfo.getSubChannel() + ",\n" +
                        "customData: " + ecpmInfo.getCustomData();
                Logger.log(sb);
                String showEcpm = ecpmInfo.getEcpm();
                // An empty ecpm is reported as "0.00" rather than skipped.
                if (TextUtils.isEmpty(showEcpm)) showEcpm = "0.00";
                // The ecpm string is passed on as given, apart from the empty-to-"0.00"
                // substitution.
                AdUserReporter.reportEcpm(showEcpm);
            } else {
                Logger.log("showBannerAd-showEcpm--null->");
            }
        } else {
            Logger.log("showBannerAd-mediationManager--null->");
        }
    }

}
