/*
 * Settings screen that shows the total cache size, clears the cache on request and opens the user
 * and privacy agreements in a web view. The activity is the click listener for all three rows, and
 * handleClick tells them apart by view id.
 */
package com.lorreria.jzmfsmgjj.ui.activity.setting;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorreria.jzmfsmgjj.R;
import com.lorreria.jzmfsmgjj.ui.activity.WebViewActivity;
import com.lorreria.jzmfsmgjj.ui.activity.base.BaseActivity;
import com.lorreria.jzmfsmgjj.utils.CommonUtils;

import app.common.ToastUtils;

public class AppSettingsActivity extends BaseActivity {
    public TextView cacheSizeText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_settings;
    }

    @Override
    public void initData() {
        showTitle(getString(R.string.setting_item_1));
        
        cacheSizeText = findViewById(R.id.txt_cache_size);
        // Kept in a field because handleClick rewrites this label after a clear.
        cacheSizeText.setText(CommonUtils.getTotalCacheSize(this));
        
        FrameLayout adContainer = findViewById(R.id.banner_container);
    }

    @Override
    public void initListeners() {
        findViewById(R.id.ll_clear_cache).setOnClickListener(this);
        findViewById(R.id.ll_user_protocol).setOnClickListener(this);
        findViewById(R.id.ll_privacy_protocol).setOnClickListener(this);
    }

    @Override
    public void handleClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_clear_cache) {
            CommonUtils.clearAllCache(this);
            // The size is read again after clearing, so the label shows what remains instead of
            // the old figure.
            cacheSizeText.setText(CommonUtils.getTotalCacheSize(this));
            ToastUtils.show(getString(R.string.device_toast_19));
        } else if (id == R.id.ll_user_protocol) {
            // Both agreement rows open the same web view screen and differ only in the address
            // they pass.
            WebViewActivity.start(this, "https://site.example/tools/user.html");
        } else if (id == R.id.ll_privacy_protocol) {
            WebViewActivity.start(this, "https://site.example/tools/privacy.html");
        }
    }
}
