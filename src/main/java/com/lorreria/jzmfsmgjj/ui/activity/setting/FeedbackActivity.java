/*
 * Feedback form with title, content and contact fields, plus an interstitial and a banner ad
 * handled as on the about screen. Submit checks the three trimmed fields in order, shows a toast
 * for the first empty one and stops there. When all three are filled it shows a success toast and
 * closes the screen.
 */
package com.lorreria.jzmfsmgjj.ui.activity.setting;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import app.ads.BannerAds;
import app.ads.FullScreenAdUtil;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.lorreria.jzmfsmgjj.R;
import com.lorreria.jzmfsmgjj.ui.activity.base.BaseActivity;

import app.common.ToastUtils;

public class FeedbackActivity extends BaseActivity {
    public FrameLayout adContainer;
    public EditText contactEdit;
    public EditText contentEdit;
    /**
     * Set by the banner callback; it stays null if no ad loads, which onDestroy checks.
     */
    public TTNativeExpressAd nativeAd;
    public EditText titleEdit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initData() {
        showTitle(getString(R.string.setting_item_7));
        
        titleEdit = findViewById(R.id.feedback_title);
        contentEdit = findViewById(R.id.feedback_content);
        contactEdit = findViewById(R.id.feedback_contact);
        
        findViewById(R.id.btn_submit).setOnClickListener(this);
        
        FullScreenAdUtil.loadInsertAd(this);
        
        adContainer = findViewById(R.id.banner_container);
        BannerAds.loadBanner(this, adContainer,
                    ad -> this.nativeAd = ad
            );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        adContainer.removeAllViews();
        
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    @Override
    public void handleClick(View v) {
        if (v.getId() == R.id.btn_submit) {
            // Each field is trimmed, so whitespace alone counts as empty in the checks below.
            String title = titleEdit.getText().toString().trim();
            String content = contentEdit.getText().toString().trim();
            String contact = contactEdit.getText().toString().trim();
            
            // The order of checks decides which message appears: with both title and content
            // empty, only the title's message shows.
            if (TextUtils.isEmpty(title)) {
                ToastUtils.show(getString(R.string.toast_email_error));
                return;
            }
            if (TextUtils.isEmpty(content)) {
                ToastUtils.show(getString(R.string.toast_phone_error));
                return;
            }
            if (TextUtils.isEmpty(contact)) {
                ToastUtils.show(getString(R.string.toast_name_error));
                return;
            }
            
            // Reached only when all three fields hold text after trimming.
            ToastUtils.show(getString(R.string.toast_feedback_success));
            finish();
        }
    }
}
