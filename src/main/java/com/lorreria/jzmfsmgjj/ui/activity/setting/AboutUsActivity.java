/*
 * Shows the about screen: its title, the app's version name, an interstitial ad and a banner ad,
 * plus a touch listener on the logo. The banner callback stores the loaded native ad in a field so
 * that onDestroy can empty the container and destroy that ad. initData must run before
 * initListeners and onDestroy, because both use views that it looks up.
 */
package com.lorreria.jzmfsmgjj.ui.activity.setting;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.BannerAds;
import app.ads.FullScreenAdUtil;
import app.ui.listener.AboutUsTouchListener;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.lorreria.jzmfsmgjj.R;
import com.lorreria.jzmfsmgjj.ui.activity.base.BaseActivity;
import com.lorreria.jzmfsmgjj.utils.CommonUtils;

public class AboutUsActivity extends BaseActivity {
    public FrameLayout adContainer;
    public ImageView logoView;
    /**
     * Null until the banner callback delivers an ad, and it stays null if loading never completes;
     * onDestroy checks for that.
     */
    public TTNativeExpressAd nativeAd;
    public TextView versionText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initData() {
        showTitle(getString(R.string.setting_item_11));
        
        logoView = findViewById(R.id.logo);
        
        versionText = findViewById(R.id.txt_version_name);
        // The text is filled once here and never refreshed while the screen is open.
        versionText.setText(CommonUtils.getVersionName(this));
        
        FullScreenAdUtil.loadInsertAd(this);
        
        adContainer = findViewById(R.id.banner_container);
        BannerAds.loadBanner(this, adContainer,
                    ad -> this.nativeAd = ad
            );
    }

    @Override
    public void initListeners() {
        logoView.setOnTouchListener(new AboutUsTouchListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The container is emptied whether or not an ad ever arrived.
        adContainer.removeAllViews();
        
        TTNativeExpressAd ad = nativeAd;
        if (ad != null) {
            ad.destroy();
        }
    }

    @Override
    public void handleClick(View v) {
    }
}
