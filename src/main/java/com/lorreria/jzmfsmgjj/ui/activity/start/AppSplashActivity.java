/*
 * Launch screen. On the first launch it picks a random avatar index, hides the animation and opens
 * the privacy dialog activity for a result; otherwise it goes straight to requestConfig.
 * requestConfig posts signed device and app data to the ad config endpoint and hands the response
 * to TaskDelegate with a SplashActivityTarget. requestSplashAd loads a splash ad sized to the real
 * screen, or opens the next screen when there is no ad loader. enterMainActivity clears the
 * first-launch flag, opens the next screen and finishes.
 */
package com.lorreria.jzmfsmgjj.ui.activity.start;

import dialog.ProtocolDialogController;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ads.AdUserReporter;
import app.ads.HttpClientProvider;
import app.ads.TabAdRegistry;
import app.delegate.TaskDelegate;
import app.device.DeviceInfo;
import dialog.DialogClickListener;
import listener.StatelessCallbacks;
import app.security.SignUtils;
import app.splash.SplashActivityTarget;
import app.splash.SplashLoadListener;

import com.airbnb.lottie.LottieAnimationView;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.commonsdk.UMConfigure;
import com.lorreria.jzmfsmgjj.R;
import com.lorreria.jzmfsmgjj.ui.activity.base.BaseActivity;
import com.lorreria.jzmfsmgjj.ui.activity.main.AppMainActivity;
import com.lorreria.jzmfsmgjj.utils.OAIDHelper;
import com.lorreria.jzmfsmgjj.utils.conf.CacheHelper;

import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import app.common.AppConfig;
import app.common.GsonHolder;
import app.common.Logger;
import app.network.ServerSetting;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.Utils;

public class AppSplashActivity extends BaseActivity {
    public FrameLayout adContainer;
    /**
     * When this is still null, requestSplashAd skips the ad and goes straight to
     * enterMainActivity.
     */
    public TTAdNative adNative;
    public String adCodeId;
    public int adTimeout = 0;
    public LottieAnimationView splashAnimation;
    public CSJSplashAd splashAd;

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_splash;
    }

    @Override
    public void initData() {
        // Immersive status bar setup
        ImmersionBar.with(this).statusBarDarkFont(true).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init();
        
        adContainer = findViewById(R.id.splash_container);
        splashAnimation = findViewById(R.id.dognBu);
        
        // Set to true every time this screen starts.
        AppConfig.getInstance("").putBoolean("appStartBl", true);
        
        // Empties the shared tab ad cache on each start, so no entry carries over from before this
        // launch.
        TabAdRegistry.cache.clear();
        
        // Defaults to true, so a fresh install with no stored flag counts as a first entry; in the
        // shown code only enterMainActivity writes false.
        boolean isFirstEnter = AppConfig.getInstance("").preferences.getBoolean("IS_FIRST_IN", true);
        Logger.log("isFirstEnter---->" + isFirstEnter);
        
        if (isFirstEnter) {
            // nextInt(9) yields 0 to 8 inclusive.
            int randomInt = new Random().nextInt(9);
            AppConfig.getInstance("").preferences.edit().putInt("userAvatarPos", randomInt).apply();
            splashAnimation.setVisibility(View.GONE);
            // The config request waits until the dialog returns; onActivityResult then decides
            // what follows.
            startActivityForResult(new Intent(this, PrivacyPolicyDialogAct.class), 999);
        } else {
            requestConfig();
        }
    }

    @Override
    public void handleClick(View v) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 999 matches the privacy dialog launch. Result 777 continues to
        // requestConfig, 888 shows the protocol dialog in place, and any other result does
        // nothing, leaving the splash idle.
        if (requestCode == 999 && resultCode == 777) {
            requestConfig();
        } else if (requestCode == 999 && resultCode == 888) {
            final ProtocolDialogController controller = new ProtocolDialogController(28, this);
            final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.WhiteDialog);
            builder.setCancelable(true);
            final AlertDialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            // The dialog window is stretched to the display's full width and height, as getSize
            // reports them.
            Display defaultDisplay = getWindowManager().getDefaultDisplay();
            final Point point = new Point();
            defaultDisplay.getSize(point);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = point.x;
            params.height = point.y;
            window.setAttributes(params);
            // The layout is set on the window after show(), and the two text views are looked up
            // from it; if either is missing, its listener is skipped.
            window.setContentView(R.layout.dialog_user_protocol);
            TextView cancelText = window.findViewById(R.id.protocol_cancelText);
            TextView agreeText = window.findViewById(R.id.protocol_agreeText);
            // The two listeners share the controller and the dialog and differ only in the last
            // argument: 0 for the cancel text, 1 for the agree text.
            View.OnClickListener clickListener = new DialogClickListener(controller, dialog, 0);
            if (cancelText != null) {
                cancelText.setOnClickListener(clickListener);
            }
            View.OnClickListener clickListener2 = new DialogClickListener(controller, dialog, 1);
            if (agreeText != null) {
                agreeText.setOnClickListener(clickListener2);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The mediation manager can be null even when splashAd is set, so both checks are needed
        // before destroy.
        if (splashAd != null && splashAd.getMediationManager() != null) {
            this.splashAd.getMediationManager().destroy();
        }
    }

    public void requestConfig() {
        AppConfig config = AppConfig.getInstance("");
        // androidId must already be non-null here, since isEmpty is called on it. If the system
        // setting also yields null or empty, a random UUID is used, so a non-empty value is always
        // stored.
        if (DeviceInfo.androidId.isEmpty()) {
            DeviceInfo.androidId = Settings.System.getString(getContentResolver(), "android_id");
        }
        if (TextUtils.isEmpty(DeviceInfo.androidId)) {
            DeviceInfo.androidId = UUID.randomUUID().toString();
        }
        config.putString("androidId", DeviceInfo.androidId);
        
        // Both OAID lookups report through callbacks, and the config request below does not wait
        // for them.
        OAIDHelper helper = new OAIDHelper(new StatelessCallbacks(13));
        helper.getDeviceIds(this);
        
        UMConfigure.getOaid(this, new StatelessCallbacks(14));
        
        splashAnimation.setVisibility(View.VISIBLE);
        
        SplashActivityTarget target = new SplashActivityTarget(this);
        
        String uuid = DeviceInfo.getUuid();
        String pkgName = Utils.getApp().getApplicationContext().getPackageName();
        String channelId = DeviceInfo.getChannelId();
        String version = AppUtils.getAppVersionName();
        
        Map<String, String> params = new HashMap<>();
        // Unix seconds: for example, 1700000000123 ms becomes "1700000000".
        long timestamp = System.currentTimeMillis() / 1000;
        params.put("uuid", uuid);
        params.put("pkgName", pkgName);
        params.put("channelId", channelId);
        params.put("version", version);
        params.put("timestamp", String.valueOf(timestamp));
        
        // The body is serialized once, and that exact string is both signed and sent, so the
        // signature covers the bytes the server receives.
        String jsonBody = GsonHolder.getGson().toJson(params);
        Logger.log("jsonBody---->" + jsonBody);
        
        // Generate nonStr
        byte[] randomBytes = new byte[32];
        new SecureRandom().nextBytes(randomBytes);
        // 32 random bytes in unpadded URL-safe Base64 make 43 characters, and substring keeps the
        // first 32 of them.
        String nonStr = Base64.getUrlEncoder()
                .withoutPadding()
                .encodeToString(randomBytes)
                .substring(0, 32);
        
        // The signature is built from the nonce, the body and the params, and is sent with the
        // nonce in the x-sign and x-nonstr headers.
        String signature = SignUtils.sign(nonStr, jsonBody, params);
        Logger.log("jsonSign---->" + signature);
        Logger.log("nonStr---->" + nonStr);
        
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, jsonBody);
        
        OkHttpClient client = HttpClientProvider.getClient();
        Request request = new Request.Builder()
                .url(ServerSetting.url("https://ads.example/api/ads/getConfig"))
                .addHeader("x-sign", signature)
                .addHeader("x-nonstr", nonStr)
                .addHeader("Content-Type", "application/json")
                .post(requestBody)
                .build();
        // enqueue runs the call off the main thread, and TaskDelegate receives its outcome
        // together with the splash target.
        client.newCall(request).enqueue(new TaskDelegate(19, target));
    }

    public static void requestSplashAd(AppSplashActivity activity, int timeout) {
        if (activity.adNative == null) {
            activity.enterMainActivity();
            return;
        }
        
        Logger.log("openAdsId---->" + activity.adCodeId);
        
        int screenWidth = ScreenUtils.getScreenWidth();
        WindowManager windowManager = (WindowManager) Utils.getApp().getSystemService(Context.WINDOW_SERVICE);
        // Stays -1 when the window manager is unavailable; getRealSize counts the system bars, so
        // the height is the full physical screen.
        int screenHeight = -1;
        if (windowManager != null) {
            Point point = new Point();
            windowManager.getDefaultDisplay().getRealSize(point);
            screenHeight = point.y;
        }
        
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(activity.adCodeId)
                .setImageAcceptedSize(screenWidth, screenHeight)
                .setMediationAdSlot(
                        new MediationAdSlot.Builder()
                                .setExtraObject("show_adn_load_error_detail", Boolean.TRUE)
                                .build()
                )
                .build();
        
        // SplashLoadListener receives the load outcome for this activity, and the caller's timeout
        // is passed through unchanged.
        activity.adNative.loadSplashAd(adSlot, new SplashLoadListener(activity), timeout);
    }

    public void enterMainActivity() {
        // Until the guide's Start has been pressed once, the guide comes first; it opens the main screen.
        startActivity(new Intent(this, CacheHelper.isGuideBl() ? AppMainActivity.class : GuidePagesActivity.class));
        // Written after the next screen starts; from then on, initData skips the privacy dialog.
        AppConfig.getInstance().putBoolean("IS_FIRST_IN", false);
        finish();
    }

    public void logEcpmInfo() {
        // Each guard returns without logging or reporting, so nothing is sent unless a shown ad
        // has eCPM data.
        if (splashAd == null) {
            return;
        }
        
        MediationBaseManager mediationManager = splashAd.getMediationManager();
        if (mediationManager == null) {
            return;
        }
        
        MediationAdEcpmInfo ecpmInfo = mediationManager.getShowEcpm();
        if (ecpmInfo == null) {
            return;
        }
        
        StringBuilder builder = new StringBuilder();
        builder.append("EcpmInfo: ");
        builder.append("\nSdkName: ").append(ecpmInfo.getSdkName());
        builder.append(",\nCustomSdkName: ").append(ecpmInfo.getCustomSdkName());
        builder.append(",\nSlotId: ").append(ecpmInfo.getSlotId());
        builder.append(",\nEcpm: ").append(ecpmInfo.getEcpm());
        builder.append(",\nReqBiddingType: ").append(ecpmInfo.getReqBiddingType());
        builder.append(",\nErrorMsg: ").append(ecpmInfo.getErrorMsg());
        builder.append(",\nRequestId: ").append(ecpmInfo.getRequestId());
        builder.append(",\nRitType: ").append(ecpmInfo.getRitType());
        builder.append(",\nAbTestId: ").append(ecpmInfo.getAbTestId());
        builder.append(",\nScenarioId: ").append(ecpmInfo.getScenarioId());
        builder.append(",\nSegmentId: ").append(ecpmInfo.getSegmentId());
        builder.append(",\nChannel: ").append(ecpmInfo.getChannel());
        builder.append(",\nSubChannel: ").append(ecpmInfo.getSubChannel());
        builder.append(",\ncustomData: ").append(ecpmInfo.getCustomData());
        
        Logger.log(builder.toString());
        
        String ecpm = ecpmInfo.getEcpm();
        // A null or empty eCPM is reported as "0.00".
        AdUserReporter.reportEcpm(TextUtils.isEmpty(ecpm) ? "0.00" : ecpm);
    }
}
