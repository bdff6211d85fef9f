/*
 * Document tab with a search bar that opens SearchFileActivity, a vertical file list in
 * HomeDocAdapter, and a banner ad. initViews loads the files through HomeToolsUtils, sorts them
 * and passes them to the adapter. Load-more at the bottom goes to a SmartRefreshListener tagged 2.
 * Item taps, child-view taps and banner events go to DocItemCallback instances.
 */
package com.lorreria.jzmfsmgjj.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorreria.jzmfsmgjj.R;
import com.lorreria.jzmfsmgjj.ui.activity.SearchFileActivity;
import com.lorreria.jzmfsmgjj.ui.adapter.HomeDocAdapter;
import com.lorreria.jzmfsmgjj.utils.home.HomeToolsUtils;

import java.util.Collections;
import java.util.List;

import app.refresh.SmartRefreshListener;

import app.ads.BannerAds;
import app.ui.callback.DocItemCallback;

public class DocFragment extends BaseFragment implements View.OnClickListener {
    public HomeDocAdapter adapter;
    public FrameLayout adContainer;
    /**
     * Released in onDestroyView when non-null.
     */
    public TTNativeExpressAd adView;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_doc_layout;
    }

    @Override
    public final void initViews(View root) {
        LinearLayout ll_search_layout = root.findViewById(R.id.ll_search_layout);
        ll_search_layout.setOnClickListener(this);

        RecyclerView rv_doc_lst = root.findViewById(R.id.rv_doc_lst);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.requireActivity(),
                LinearLayoutManager.VERTICAL, false);
        rv_doc_lst.setLayoutManager(layoutManager);
        adapter = new HomeDocAdapter();
        rv_doc_lst.setAdapter(adapter);

        List lst = HomeToolsUtils.getFileBeanLst(this.requireActivity());
        // Sorts by the elements' own compareTo, so with two or more items the beans must be
        // Comparable or a ClassCastException is thrown.
        Collections.sort(lst);
        if (lst.isEmpty()) adapter.notifyDataSetChanged();
        adapter.setList(lst);

        SmartRefreshLayout sr_layout = root.findViewById(R.id.sr_layout);
        sr_layout.setEnableLoadMore(true);
        // Pull-to-refresh is off; only loading more at the bottom of the list is enabled.
        sr_layout.setEnableRefresh(false);
        sr_layout.setOnLoadMoreListener(new SmartRefreshListener(2,this,sr_layout));

        adapter.setOnItemClickListener(new DocItemCallback(this));
        adapter.setOnItemChildClickListener(new DocItemCallback(this));

        adContainer = root.findViewById(R.id.adContainer);
        BannerAds.loadBanner(this.requireActivity(), adContainer, new DocItemCallback(this));
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if(id==R.id.ll_search_layout){
            Context context = requireActivity();
            Intent intent = new Intent();
            intent.setClass(context, SearchFileActivity.class);
            // Starts the search screen from the host activity with no extras and no result
            // expected.
            context.startActivity(intent);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Removes the banner views before the ad object is released.
        adContainer.removeAllViews();
        if (adView != null) {
            adView.destroy();
        }
    }
}
