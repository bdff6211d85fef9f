/*
 * Builds the profile screen: the avatar and six setting rows share this fragment as click
 * listener, a shortened device id is shown, and a banner ad is loaded into a container. onClick
 * chooses by view id: login or user info depending on whether a cached user exists, the about
 * page, two web pages, feedback, or clearing the cache and showing the new size. onDestroyView
 * empties the ad container and frees any stored native ad.
 */
package com.lorreria.jzmfsmgjj.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import listener.ScreenCallbacks;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorreria.jzmfsmgjj.R;
import com.lorreria.jzmfsmgjj.ui.activity.WebViewActivity;
import com.lorreria.jzmfsmgjj.ui.activity.login.SKLoginActivity;
import com.lorreria.jzmfsmgjj.ui.activity.setting.UserInfoActivity;
import com.lorreria.jzmfsmgjj.ui.activity.setting.AboutUsActivity;
import com.lorreria.jzmfsmgjj.ui.activity.setting.FeedbackActivity;
import com.lorreria.jzmfsmgjj.utils.CommonUtils;
import com.lorreria.jzmfsmgjj.utils.conf.CacheHelper;

import app.common.ToastUtils;
import app.common.AppConfig;

import app.ads.BannerAds;

/**
 * 我的fragment
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {

    // 缓存大小
    public TextView cacheSizeText;
    // ad container
    public FrameLayout adContainer;
    // ad
    public TTNativeExpressAd nativeAd;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_mine_layout;
    }

    @Override
    public final void initViews(View mView) {
        RelativeLayout userInfoItem = mView.findViewById(R.id.rl_user_info);
        // 关于我们
        RelativeLayout aboutUsItem = mView.findViewById(R.id.rl_about_us);
        // 用户协议
        RelativeLayout licenseItem = mView.findViewById(R.id.rl_license);
        // 用户隐私
        RelativeLayout privacyItem = mView.findViewById(R.id.rl_privacy);
        // 问题反馈
        RelativeLayout faqItem = mView.findViewById(R.id.rl_faq);
        // 清除缓存
        RelativeLayout cache = mView.findViewById(R.id.rl_cache);
        // 头像
        RoundedImageView roundedImageView = mView.findViewById(R.id.portrait);
        // id文本
        TextView idText = mView.findViewById(R.id.user_device_id);
        // 缓存大小
        cacheSizeText = mView.findViewById(R.id.cache_sum);

        roundedImageView.setOnClickListener(this);
        userInfoItem.setOnClickListener(this);
        aboutUsItem.setOnClickListener(this);
        licenseItem.setOnClickListener(this);
        privacyItem.setOnClickListener(this);
        faqItem.setOnClickListener(this);
        cache.setOnClickListener(this);
        // 获取id
        String uid = AppConfig.getInstance("").getString("androidId");
        if (!TextUtils.isEmpty(uid)) {
            int max = 8;
            int length = uid.length();
            idText.setText("ID:" + (length > max ? uid.substring(length - max, length) : uid));
        }
        adContainer = mView.findViewById(R.id.container);
        // The container stored above is the one onDestroyView clears.
        BannerAds.loadBanner(requireActivity(), adContainer, new ScreenCallbacks(17, this));
    }

    @Override
    public final void onClick(@SuppressLint("NonConstantResourceId") View v) {
        switch (v.getId()) {
            case R.id.rl_user_info: // 用户信息: the login screen, once logged in the user info
            case R.id.portrait: { // 头像
                Context context = requireActivity();
                // The cached user is checked on each click, so logging in or out changes the
                // target without rebuilding the view.
                context.startActivity(new Intent(context, CacheHelper.getUserInfo() == null ? SKLoginActivity.class : UserInfoActivity.class));
                break;
            }
            case R.id.rl_about_us: { // 关于我们
                Context context = requireActivity();
                context.startActivity(new Intent(context, AboutUsActivity.class));
                break;
            }
            case R.id.rl_license: // 用户协议
                // The license and privacy rows differ only in the page address passed to
                // WebViewActivity.
                WebViewActivity.start(requireActivity(), "https://app.example/tools/user.html");
                break;
            case R.id.rl_privacy: // 用户隐私
                WebViewActivity.start(requireActivity(), "https://app.example/tools/privacy.html");
                break;
            case R.id.rl_faq: { // 问题反馈
                Context context = requireActivity();
                context.startActivity(new Intent(context, FeedbackActivity.class));
                break;
            }
            case R.id.rl_cache: // 清除缓存
                CommonUtils.clearAllCache(requireActivity());
                // Size is read after clearing, so the label shows what remains rather than what
                // was freed; this is the only place the label is set.
                cacheSizeText.setText(CommonUtils.getTotalCacheSize(requireActivity()));
                ToastUtils.show(getString(R.string.clear_cache_ph));
                break;
            default:
                break;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Runs after super and assumes initViews has set adContainer.
        adContainer.removeAllViews();
        if (nativeAd != null) nativeAd.destroy();
    }
}
