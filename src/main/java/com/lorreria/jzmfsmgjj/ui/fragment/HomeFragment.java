/*
 * Builds the home screen: a search entry, an image banner, two grids of tool shortcuts, a sorted
 * document list and an ad slot, then handles results from the PDF picker and the barcode scanner.
 * Clicks from the banner, the grids, the list and the ad load each go to a HomeItemCallback
 * holding this fragment and an index from 0 to 5. The camera launchers and the chooseType and
 * filePath fields are public, and chooseType is read only when a picked PDF is opened, so it must
 * be set before the picker returns. onDestroyView empties the ad container and frees any stored
 * native ad.
 */
package com.lorreria.jzmfsmgjj.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorreria.jzmfsmgjj.R;
import com.lorreria.jzmfsmgjj.ui.activity.SearchFileActivity;
import com.lorreria.jzmfsmgjj.ui.activity.TextsActivity;
import com.lorreria.jzmfsmgjj.ui.activity.camera.CameraActivity;
import com.lorreria.jzmfsmgjj.ui.adapter.BannerImgAdapter;
import com.lorreria.jzmfsmgjj.ui.adapter.HomeDocAdapter;
import com.lorreria.jzmfsmgjj.ui.adapter.HomeHorAdapter;
import com.lorreria.jzmfsmgjj.ui.adapter.HomeSpanAdapter;
import com.lorreria.jzmfsmgjj.utils.file.FileUtil;
import com.lorreria.jzmfsmgjj.utils.home.HomeToolsUtils;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.Collections;
import java.util.List;

import app.common.ToastUtils;
import app.common.Logger;

import app.refresh.SmartRefreshListener;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import app.ads.BannerAds;

import app.ui.callback.HomeItemCallback;
import common.UiHelpers;

/**
 * Description: 首页
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * The adapters are null until initViews runs and are kept as public fields so code holding
     * this fragment can reach their lists.
     */
    public HomeSpanAdapter spanAdapter;
    public HomeHorAdapter horAdapter;
    public HomeDocAdapter docAdapter;
    /**
     * Passed unchanged to UiHelpers.openPdf for a picked PDF.
     */
    public int chooseType;
    /**
     * Holds the path resolved from the last picked file; a failed resolution leaves the earlier
     * value in place.
     */
    public String filePath;
    public FrameLayout adContainer;
    /**
     * Destroyed in onDestroyView when non-null; nothing in this class assigns it.
     */
    public TTNativeExpressAd nativeAd;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_home_layout;
    }

    @Override
    public final void initViews(View mView) {
        // 搜索
        LinearLayout llSearch = mView.findViewById(R.id.ll_search);
        llSearch.setOnClickListener(this);
        // smart layout
        SmartRefreshLayout refreshLayout = mView.findViewById(R.id.srf_layout);
        // 刷新布局配置
        refreshLayout.setEnableLoadMore(true);
        // Pull-to-refresh is off and only load-more is on, so the load-more listener set at the
        // end is the only refresh entry.
        refreshLayout.setEnableRefresh(false);
        // banner
        Banner mBanner = mView.findViewById(R.id.banner);
        // span
        RecyclerView recyclerViewSpan = mView.findViewById(R.id.rv_span);
        spanAdapter = new HomeSpanAdapter();
        // Two columns for the span tools here, four for the row tools below.
        recyclerViewSpan.setLayoutManager(new GridLayoutManager(requireActivity(), 2));
        recyclerViewSpan.setAdapter(spanAdapter);
        spanAdapter.setList(HomeToolsUtils.getSpanToolLst(requireActivity()));
        // hor
        RecyclerView recyclerViewHor = mView.findViewById(R.id.rv_hor);
        horAdapter = new HomeHorAdapter();
        recyclerViewHor.setLayoutManager(new GridLayoutManager(requireActivity(), 4));
        recyclerViewHor.setAdapter(horAdapter);
        horAdapter.setList(HomeToolsUtils.getHorToolLst(requireActivity()));
        // doc
        RecyclerView recyclerViewDoc = mView.findViewById(R.id.rv_doc);
        docAdapter = new HomeDocAdapter();
        recyclerViewDoc.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL
                , false));
        recyclerViewDoc.setAdapter(docAdapter);
        // 创建适配器
        mBanner.setAdapter(new BannerImgAdapter(HomeToolsUtils.getHomeBannerLst()))
                .addBannerLifecycleObserver(this)//添加生命周期观察者
                .setIndicator(new CircleIndicator(requireContext()))
                .setOnBannerListener(new HomeItemCallback(this, 0));
        // The index tells each HomeItemCallback its source: 0 banner, 1 span grid, 2 row grid, 3
        // document item, 4 document child view, 5 banner ad load.
        spanAdapter.setOnItemClickListener(new HomeItemCallback(this, 1));
        horAdapter.setOnItemClickListener(new HomeItemCallback(this, 2));
        List files = HomeToolsUtils.getFileBeanLst(requireActivity());
        // The list is raw and sorted by natural order, so its elements must be Comparable or sort
        // throws ClassCastException.
        Collections.sort(files);
        docAdapter.setList(files);
        // An empty list still gets an explicit refresh so the adapter redraws with no rows.
        if (files.isEmpty()) {
            docAdapter.notifyDataSetChanged();
        }
        docAdapter.setOnItemClickListener(new HomeItemCallback(this, 3));
        docAdapter.setOnItemChildClickListener(new HomeItemCallback(this, 4));
        //设置下拉刷新监听
        refreshLayout.setOnLoadMoreListener(new SmartRefreshListener(3, this, refreshLayout));
        // ad
        adContainer = mView.findViewById(R.id.container);
        // The container found here is the one onDestroyView clears, so it must exist in the
        // layout.
        BannerAds.loadBanner(requireActivity(), adContainer, new HomeItemCallback(this, 5));
    }

    /**
     * Always sends SKIP as 2 and the argument as SKIP2, e.g. launchCameraWithSkip2(5) gives
     * SKIP=2, SKIP2=5.
     */
    public final void launchCameraWithSkip2(int skip2) {
        Intent intent = new Intent(requireActivity(), CameraActivity.class);
        intent.putExtra("SKIP", 2);
        intent.putExtra("SKIP2", skip2);
        requireActivity().startActivity(intent);
    }

    /**
     * Sends only SKIP, so CameraActivity gets no SKIP2 extra.
     */
    public final void launchCamera(int skip) {
        Intent intent = new Intent(requireActivity(), CameraActivity.class);
        intent.putExtra("SKIP", skip);
        requireActivity().startActivity(intent);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no data, neither the picker nor the scanner result is handled.
        if (data == null) return;
        if (requestCode == 10014) { // 选择PDF文件
            String chooseFilePath = data.getStringExtra("filePath");
            Uri uri = data.getData();
            try {
                // On an exception the trace is printed and filePath keeps its earlier value, which
                // the empty check below then sees.
                filePath = FileUtil.getPath(requireActivity(), uri);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Logger.log("chooseFilePath---->" + filePath);
            if (TextUtils.isEmpty(filePath)) {
                return;
            }
            if (null != uri) {
                // The extension from the URI decides first; only when it is empty does the path
                // suffix decide, e.g. extension "" with a path ending ".pdf" opens, while
                // extension "PDF" does not, since the match is case-sensitive.
                String fileExtName = FileUtil.getFileExtension(requireActivity(), uri);
                Logger.log("fileExtName--->" + fileExtName);
                if (TextUtils.isEmpty(fileExtName)) {
                    if (filePath.endsWith(".pdf")) {
                        UiHelpers.openPdf(requireActivity(), uri, chooseFilePath, chooseType);
                    }
                } else {
                    if ("pdf".equals(fileExtName)) {
                        UiHelpers.openPdf(requireActivity(), uri, chooseFilePath, chooseType);
                    }
                }
            }
        }
        // 接收返回结果
        IntentResult activityResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (activityResult != null) {
            String contents = activityResult.getContents();
            // Null contents means the scan gave no text, and the failure toast is shown.
            if (contents == null) {
                ToastUtils.show(getString(R.string.save_failed));
                return;
            }
            TextsActivity.start(requireActivity(), contents, getString(R.string.home_tools_results));
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onClick(@SuppressLint("NonConstantResourceId") View v) {
        switch (v.getId()) {
            case R.id.ll_search: {
                Context context = requireActivity();
                Intent intent = new Intent();
                intent.setClass(context, SearchFileActivity.class);
                context.startActivity(intent);
                break;
            }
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
