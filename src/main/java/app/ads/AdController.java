/*
 * Answers the ad SDK's privacy and permission questions for the app. Every permission and
 * device-ID getter returns the TTCustomController default unchanged. alist() reads the stored
 * pangleAdConfig JSON and reports whether its ad switch is on. getMediationPrivacyConfig() returns
 * a fresh AdPrivacyConfig on each call.
 */
package app.ads;

import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig;
import com.lanrovex.ads.bean.PangleAdData;
import com.lanrovex.ads.utils.gson.GsonHolder;

import app.common.AppConfig;

public final class AdController extends TTCustomController {
    @Override
    public final boolean isCanUsePermissionRecordAudio() {
        return super.isCanUsePermissionRecordAudio();
    }

    @Override
    public final String getDevOaid() {
        return super.getDevOaid();
    }

    @Override
    public final String getAndroidId() {
        return super.getAndroidId();
    }

    @Override
    public final boolean isCanUseWifiState() {
        return super.isCanUseWifiState();
    }

    @Override
    public final String getMacAddress() {
        return super.getMacAddress();
    }

    @Override
    public final boolean isCanUseWriteExternal() {
        return super.isCanUseWriteExternal();
    }

    @Override
    public final boolean isCanUseAndroidId() {
        return super.isCanUseAndroidId();
    }

    /**
     * Reads and parses the config again on every call. An adSwitch of 0 gives false, and any other
     * value, such as 1 or 2, gives true.
     */
    @Override
    public final boolean alist() {
        String config = AppConfig.getInstance().getString("pangleAdConfig");
        PangleAdData adData = (PangleAdData) GsonHolder.gson.fromJson(config, PangleAdData.class);
        int adSwitch = adData.getAdSwitch();
        //广告开关已关闭 不支持
        return adSwitch != 0;
    }

    @Override
    public final IMediationPrivacyConfig getMediationPrivacyConfig() {
        return new AdPrivacyConfig();
    }

}
