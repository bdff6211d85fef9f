/*
 * Hosts the app's main screen, with four fragments in a ViewPager driven by a bottom tab bar, a
 * possible full-screen video ad at start, back-key exit handling and three conversion event
 * handlers. initData must run first: it registers this activity with EventBus and builds both the
 * pager and the tabs. The PDF, picture and Word handlers each wrap the event path in a File and
 * pass it to UpLoadFileUtils.upAppFile, with a listener that holds this activity and the event.
 * loadInsertAd reads the stored ad configuration and requests an ad only when every field it
 * checks is set.
 */
package com.lorreria.jzmfsmgjj.ui.activity.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import listener.ScreenCallbacks;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.common.AppConfig;
import app.controller.AppController;
import app.common.Logger;
import app.common.ToastUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.lanrovex.ads.bean.PangleAdData;
import com.lanrovex.ads.utils.gson.GsonHolder;
import com.lorreria.jzmfsmgjj.R;
import com.lorreria.jzmfsmgjj.ui.activity.base.BaseActivity;
import com.lorreria.jzmfsmgjj.ui.adapter.MFrmPagerAdapter;
import com.lorreria.jzmfsmgjj.ui.fragment.AppFragment;
import com.lorreria.jzmfsmgjj.ui.fragment.DocFragment;
import com.lorreria.jzmfsmgjj.ui.fragment.HomeFragment;
import com.lorreria.jzmfsmgjj.ui.fragment.MineFragment;
import com.lorreria.jzmfsmgjj.ui.view.BottomTabView;
import com.lorreria.jzmfsmgjj.ui.view.TabItemView;
import com.lorreria.jzmfsmgjj.utils.file.UpLoadFileUtils;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import com.lorreria.jzmfsmgjj.bean.event.PdfEvent;
import com.lorreria.jzmfsmgjj.bean.event.PicEvent;
import com.lorreria.jzmfsmgjj.bean.event.WordEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import listener.ConversionUploadListener;
import listener.InsertAdListener;

import app.dispatch.TypedHolder;

import app.ads.TabAdRegistry;
import common.UiHelpers;

/**
 * 首页
 */
public class AppMainActivity extends BaseActivity {
    /**
     * Time in milliseconds of the last back press that showed the exit toast. It starts at 0, so
     * the first press always shows the toast.
     */
    public long lastBackPressTime;
    public ViewPager viewPager;
    public BottomTabView tabView;
    /**
     * Not assigned in this class; onDestroy releases its mediation manager only when both it and
     * that manager are non-null.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wx_main;
    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        viewPager = findViewById(R.id.viewPager);
        tabView = findViewById(R.id.tabView);
        // The order of these adds fixes each page index: home 0, doc 1, app 2, mine 3. The tab
        // items below are added in the same order, so each tab maps to its page.
        List<Fragment> fragments = new ArrayList<>();
        Fragment homeFragment = new HomeFragment();
        homeFragment.setArguments(new Bundle());
        fragments.add(homeFragment);

        Fragment docFragment = new DocFragment();
        docFragment.setArguments(new Bundle());
        fragments.add(docFragment);

        Fragment appFragment = new AppFragment();
        appFragment.setArguments(new Bundle());
        fragments.add(appFragment);

        Fragment mineFragment = new MineFragment();
        mineFragment.setArguments(new Bundle());
        fragments.add(mineFragment);

        FragmentManager fragmentManager = getSupportFragmentManager();
        MFrmPagerAdapter adapter = new MFrmPagerAdapter(fragmentManager);
        // Both adapter fields are set directly after construction, and both must be in place
        // before setAdapter hands the adapter to the pager.
        adapter.fragmentManager = fragmentManager;
        adapter.fragments = fragments;
        viewPager.setAdapter(adapter);

        List<TabItemView> tabItemViews = new ArrayList<>();
        tabItemViews.add(new TabItemView(AppMainActivity.this, R.drawable.tab_note_nor,
                getString(R.string.home_tab_word), R.drawable.tab_note_sel));
        tabItemViews.add(new TabItemView(AppMainActivity.this, R.drawable.tab_note_nor,
                getString(R.string.fun_ai_doc), R.drawable.tab_note_sel));
        tabItemViews.add(new TabItemView(AppMainActivity.this, R.drawable.tab_note_nor,
                getString(R.string.application_more), R.drawable.tab_note_sel));
        tabItemViews.add(new TabItemView(AppMainActivity.this, R.drawable.tab_mine_nor
                , getString(R.string.mine), R.drawable.tab_mine_sel));
        tabView.setTabItemViews(tabItemViews);

        // The pager is attached before selectTab, so the first selection at defaultIndex 0 is made
        // with the pager already linked.
        tabView.setUpWithViewPager(viewPager);
        tabView.selectTab(defaultIndex);

        tabView.setOnTabItemSelectListener(new ScreenCallbacks(13, AppMainActivity.this));


        // A missing map entry reads as false through Boolean.TRUE.equals. The start-up ad is
        // therefore skipped only when the map holds TRUE for the default tab.
        boolean isTabAdBl = Boolean.TRUE.equals(TabAdRegistry.tabAdMap.get(defaultIndex));

        Logger.log("isTabAdBl--->" + isTabAdBl);


        // The start-up ad loads only when the stored appStartBl flag is true and the default tab
        // has no tab ad of its own.
        if (AppConfig.getInstance("").getBoolean("appStartBl") && !isTabAdBl) {
            loadInsertAd(defaultIndex);
        }
    }

    /**
     * Requests a full-screen video ad for the given tab index. It returns without a request when
     * the stored config is empty, the csj id is empty, the insert ad id is empty, or adSwitch is
     * 0. The result goes to InsertAdListener, which receives this activity and the index.
     */
    public void loadInsertAd(int index) {
        String adConfig = AppConfig.getInstance("").getString("pangleAdConfig");
        if (TextUtils.isEmpty(adConfig)) return;


        // Malformed JSON makes Gson throw here, and nothing in this method catches it.
        PangleAdData adData = GsonHolder.gson.fromJson(adConfig, PangleAdData.class);


        if (TextUtils.isEmpty(adData.getCsjId())) return;
        String insertAdsId = adData.getInsertAdsId();

        if (TextUtils.isEmpty(insertAdsId)) return;
        if (adData.getAdSwitch() == 0) return;


        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
        AppController.getInstance().attach(this);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(insertAdsId)
                .setOrientation(1)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setMuted(false)
                        .setVolume(0.7f)
                        .setBidNotify(true)
                        .build())
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setExtraObject("show_adn_load_error_detail", true)
                        .build())
                .build();
        // 请求广告
        mTTAdNative.loadFullScreenVideoAd(adSlot, new InsertAdListener(this, index));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with register(this) in initData, so a recreated screen is the only one that handles events.
        EventBus.getDefault().unregister(this);
        if (fullScreenVideoAd != null && fullScreenVideoAd.getMediationManager() != null) {
            fullScreenVideoAd.getMediationManager().destroy();
        }
    }

    @Override
    public void handleClick(View v) {
    }


    /**
     * 3 秒内连按两次返回键时回到桌面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled. With presses at 0 ms and 2000 ms, the gap of 2000 is not
        // above 3000, so the second press opens the home screen. A gap above 3000 shows the toast
        // again and restarts the window. Both branches, and every other key, return false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - lastBackPressTime > 3000) {
                ToastUtils.show(getString(R.string.app_click_app_exit));
                lastBackPressTime = System.currentTimeMillis();
            } else {
                // The HOME intent sends the task to the background; this activity is not finished.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
            return false;
        }
        return false;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onToPdfEvent(PdfEvent event) {
        Logger.log("onToPdfEvent---event>" + event);

        // The event path is used as a plain file path. The TypedHolder is built with this
        // activity, the event, 24 and false, and it is passed to the upload as its listener.
        File file = new File(event.path);
        TypedHolder typedHolder = new TypedHolder(AppMainActivity.this, event, 24, false);
        UpLoadFileUtils.upAppFile(file, typedHolder);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onToPicEvent(PicEvent event) {
        Logger.log("onToPicEvent---->" + event);
        final File pdfFile;
        // The path is parsed as a URI only to log whether that file exists. A path that is not a
        // valid URI just prints a stack trace, and the upload below still uses the raw path.
        URI uri = null;
        try {
            uri = new URI(event.path);
            pdfFile = new File(uri.toURL().getFile());

            Logger.log("onToPicEvent---pdfFile>" + pdfFile.exists());

        } catch (Exception e) {
            e.printStackTrace();
        }
        File file = new File(event.path);
        // This handler passes 1 to ConversionUploadListener, and the Word handler passes 0 to the
        // same class.
        ConversionUploadListener uploadListener = new ConversionUploadListener(1, AppMainActivity.this, event);
        UpLoadFileUtils.upAppFile(file, uploadListener);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onToWordEvent(WordEvent event) {

        Logger.log("ToWordEvent--->" + event);
        File file = new File(event.path);
        ConversionUploadListener uploadListener = new ConversionUploadListener(0, AppMainActivity.this, event);
        UpLoadFileUtils.upAppFile(file, uploadListener);
    }


    /**
     * Opens a local file through a content URI under the package's fileprovider authority. A path
     * that is not a regular file shows a toast and returns before any URI is built.
     */
    public void openFile(String filePath) {
        File pathFile = new File(filePath);
        Logger.log("!file.isFile()" + !pathFile.isFile());

        if (!pathFile.isFile()) {
            ToastUtils.show(getString(R.string.app_not_file));
            return;
        }

        String authority = getPackageName() + ".fileprovider";
        // FileProvider.getUriForFile throws IllegalArgumentException when the file lies outside
        // the provider's configured paths.
        Uri contentUri = FileProvider.getUriForFile(this, authority, pathFile);

        UiHelpers.openPdf(this, contentUri, filePath, 0);
    }

    /**
     * Tab selected at start, also used as the key for the start-up ad check.
     */
    public static final int defaultIndex = 0;
}
