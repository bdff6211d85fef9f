/*
 * A search screen that loads a full-screen ad, lists file entries from HomeToolsUtils, and loads a
 * banner ad into a container. Typing goes to SearchTextWatcher, and item and child clicks go to
 * SearchFileCallback. Load-more is enabled and pull-to-refresh is disabled. A load-more reloads
 * the whole list instead of appending. bannerAd is destroyed on cancel and again in onDestroy, and
 * cancel sets it to null so that onDestroy skips it. initListeners reads fields set in initData,
 * so it must run after initData.
 */
package com.lorreria.jzmfsmgjj.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import listener.SearchTextWatcher;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorreria.jzmfsmgjj.R;
import com.lorreria.jzmfsmgjj.ui.activity.base.BaseActivity;
import com.lorreria.jzmfsmgjj.ui.adapter.HomeDocAdapter;
import com.lorreria.jzmfsmgjj.utils.home.HomeToolsUtils;

import app.ads.BannerAds;

import app.ads.FullScreenAdUtil;

import refresh.LoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import listener.SearchFileCallback;

public class SearchFileActivity extends BaseActivity implements LoadMoreListener {
    public static final int DEFAULT_VALUE = 0;

    public HomeDocAdapter docAdapter;
    public List fileBeans;
    public SmartRefreshLayout refreshLayout;
    public EditText searchInput;
    public ArrayList searchResults;
    public FrameLayout bannerContainer;
    /**
     * Null when no banner is held. It is destroyed in onDestroy and on cancel.
     */
    public TTNativeExpressAd bannerAd;


    @Override
    public final int getLayoutId() {
        return R.layout.activity_search_file;
    }

    @Override
    public final void initData() {
        FullScreenAdUtil.loadInsertAd(this);

        refreshLayout = findViewById(R.id.refreshLayout);
        searchInput = findViewById(R.id.input_search);
        fileBeans = HomeToolsUtils.getFileBeanLst(this);
        searchResults = new ArrayList();
        //显示文件的列表
        RecyclerView recyclerView = findViewById(R.id.img_photo_edit_lists);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        docAdapter = new HomeDocAdapter();
        recyclerView.setAdapter(docAdapter);
        // The full file list shows before any search text is entered.
        docAdapter.setList(fileBeans);

        bannerContainer = findViewById(R.id.tt_banner_container);
        //加载Banner广告
        BannerAds.loadBanner(this, bannerContainer, new SearchFileCallback(this));

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The banner view is taken out of the container before the ad is destroyed.
        bannerContainer.removeAllViews();
        if (bannerAd != null) {
            bannerAd.destroy();
        }
    }

    @Override
    public final void handleClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_cancel) {
            bannerContainer.removeAllViews();
            if (bannerAd != null) {
                bannerAd.destroy();
                // onDestroy runs after finish and must not destroy it a second time.
                bannerAd = null;
            }
            finish();
        }
    }

    @Override
    public final void initListeners() {

        findViewById(R.id.btn_cancel).setOnClickListener(this);
        // Only the load-more gesture is active; its handler is this activity's onLoadMore.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(this);
        // Typing goes to SearchTextWatcher with this activity and code 1.
        searchInput.addTextChangedListener(new SearchTextWatcher(this, 1));

        docAdapter.setOnItemClickListener(new SearchFileCallback(this));
        docAdapter.setOnItemChildClickListener(new SearchFileCallback(this));
    }

    @Override
    public final void onLoadMore() {
        // The loading indicator stops first. setList then swaps in a freshly read full list, which
        // drops any filtered view.
        refreshLayout.finishLoadMore();
        docAdapter.setList(HomeToolsUtils.getFileBeanLst(this));
    }
}
