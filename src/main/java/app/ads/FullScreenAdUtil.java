/*
 * Loads full-screen interstitial video ads through the Pangle SDK and logs the eCPM of a shown ad.
 * Both loaders read the pangleAdConfig JSON from AppConfig and check, in this order, that the
 * config, the csj partner id and the insert ad id are present and that the ad switch is non-zero.
 * Only then do they attach the activity to AppController and send the request. The callback
 * variant calls proceed() whenever a check fails, so the caller's follow-up action still runs.
 */
package app.ads;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.lanrovex.ads.bean.PangleAdData;
import com.lanrovex.ads.utils.gson.GsonHolder;

import app.action.ActionCallback;
import app.common.AppConfig;
import app.common.Logger;
import app.controller.AppController;

public abstract class FullScreenAdUtil {

    /**
     * 加载插屏广告
     */
    public static void loadInsertAd(Activity context) {
        // A missing or empty config returns silently; nothing is loaded and the caller gets no
        // signal.
        String config = AppConfig.getInstance("").getString("pangleAdConfig");
        if (TextUtils.isEmpty(config)) {
            return;
        }
        PangleAdData adData = (PangleAdData) GsonHolder.gson.fromJson(config, PangleAdData.class);
        // A blank csj id means no ad partner is configured, so no request is made.
        boolean partnerAdEnable = !TextUtils.isEmpty(adData.getCsjId());
        if (!partnerAdEnable) {
            //广告合作商 不支持
            return;
        }
        String insertAdsId = adData.getInsertAdsId();
        if (TextUtils.isEmpty(insertAdsId)) {
            return;
        }
        //广告开关已关闭 不支持
        if (adData.getAdSwitch() == 0) {
            return;
        }
        AppController.getInstance().attach(context);
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(context);
        // The slot ties the request to the configured insert ad id. The two mediation builders set
        // playback (sound on, volume 0.7, bid notification) and ask the SDK to report per-network
        // load-error detail.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(insertAdsId)
                .setOrientation(1)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setMuted(false)
                        .setBidNotify(true)
                        .setVolume(0.7f)
                        .build())
                // 设置mediation Adn预加载错误信息，part key
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setExtraObject("show_adn_load_error_detail", true)
                        .build())
                .build();
        // The result arrives asynchronously in InterstitialLoadListener; this method returns
        // before the ad loads.
        adNative.loadFullScreenVideoAd(adSlot, new InterstitialLoadListener(context));
    }

    /**
     * 加载插屏广告
     */
    public static void loadInsertAdWithCallback(Activity context, final ActionCallback callback) {
        // Each early return calls proceed() first, so a caller that chains work behind the ad,
        // such as opening a file picker, is never left waiting when ads are unavailable.
        String config = AppConfig.getInstance("").getString("pangleAdConfig");
        if (TextUtils.isEmpty(config)) {
            callback.proceed();
            return;
        }
        PangleAdData adData = (PangleAdData) GsonHolder.gson.fromJson(config, PangleAdData.class);
        boolean partnerAdEnable = !TextUtils.isEmpty(adData.getCsjId());
        if (!partnerAdEnable) {
            //广告合作商 不支持
            callback.proceed();
            return;
        }
        String insertAdsId = adData.getInsertAdsId();
        if (TextUtils.isEmpty(insertAdsId)) {
            callback.proceed();
            return;
        }
        //广告开关已关闭 不支持
        if (adData.getAdSwitch() == 0) {
            callback.proceed();
            return;
        }
        AppController.getInstance().attach(context);
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(context);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(insertAdsId)
                .setOrientation(1)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setMuted(false)
                        .setBidNotify(true)
                        .setVolume(0.7f)
                        .build())
                // 设置mediation Adn预加载错误信息，part key
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setExtraObject("show_adn_load_error_detail", true)
                        .build())
                .build();
        // Once the request is sent, the callback is handed to InterstitialVideoListener; this
        // method does not call proceed() on this path.
        adNative.loadFullScreenVideoAd(adSlot, new InterstitialVideoListener(context, callback));
    }

    /**
     * Logs the eCPM details of the shown ad and reports its eCPM. Does nothing if the ad, its
     * mediation manager or its show-eCPM info is null.
     */
    public static void logShowEcpm(TTFullScreenVideoAd ad) {
        if (ad == null) {
            return;
        }
        MediationBaseManager mediationManager = ad.getMediationManager();
        if (mediationManager != null) {
            MediationAdEcpmInfo showEcpm = mediationManager.getShowEcpm();
            if (showEcpm != null) {
                String info = "EcpmInfo: " +
                        "\nSdkName: " +
                        showEcpm.getSdkName() +
                        ",\nCustomSdkName: " +
                        showEcpm.getCustomSdkName() +
                        ",\nSlotId: " +
                        showEcpm.getSlotId() +
                        ",\nEcpm: " +
                        showEcpm.getEcpm() +
                        ",\nReqBiddingType: " +
                        showEcpm.getReqBiddingType() +
                        ",\nErrorMsg: " +
                        showEcpm.getErrorMsg() +
                        ",\nRequestId: " +
                        showEcpm.getRequestId() +
                        ",\nRitType: " +
                        showEcpm.getRitType() +
                        ",\nAbTestId: " +
                        showEcpm.getAbTestId() +
                        ",\nScenarioId: " +
                        showEcpm.getScenarioId() +
                        ",\nSegmentId: " +
                        showEcpm.getSegmentId() +
                        ",\nChannel: " +
                        showEcpm.getChannel() +
                        ",\nSubChannel: " +
                        showEcpm.getSubChannel() +
                        ",\ncustomData: " +
                        showEcpm.getCustomData();
                Logger.log(info);
                String ecpm = showEcpm.getEcpm();
                // A null or empty eCPM is reported as "0.00", so "" becomes "0.00" while "12.5"
                // passes through unchanged.
                AdUserReporter.reportEcpm(TextUtils.isEmpty(ecpm) ? "0.00" : ecpm);
            }
        }
    }

}
