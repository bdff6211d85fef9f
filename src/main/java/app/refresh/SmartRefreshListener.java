/*
 * On each load-more gesture it picks the documents adapter from the fragment by kind. It then
 * reloads the file list from the layout's context, sorts it, gives it to the adapter and ends the
 * footer's loading state, in that order.
 */
package app.refresh;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.lorreria.jzmfsmgjj.ui.adapter.HomeDocAdapter;
import com.lorreria.jzmfsmgjj.ui.fragment.DocFragment;
import com.lorreria.jzmfsmgjj.ui.fragment.HomeFragment;
import com.lorreria.jzmfsmgjj.utils.home.HomeToolsUtils;

import java.util.Collections;
import java.util.List;

/**
 * Pulling up at the end of a documents list (kind 2 the Docs tab, kind 3 the Home tab) reads the
 * list again from the app's folder, newest first.
 */
public final class SmartRefreshListener implements OnLoadMoreListener {
    public final int kind;
    public final Object fragment;
    public final SmartRefreshLayout layout;

    public SmartRefreshListener(int kind, Object fragment, SmartRefreshLayout layout) {
        this.kind = kind;
        this.fragment = fragment;
        this.layout = layout;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Any kind other than 2 is treated as a HomeFragment, so a fragment of the other type
        // throws ClassCastException here.
        HomeDocAdapter adapter = kind == 2 ? ((DocFragment) fragment).adapter : ((HomeFragment) fragment).docAdapter;
        List files = HomeToolsUtils.getFileBeanLst(layout.getContext());
        // Collections.sort orders the list in place by its elements' natural ordering, so the
        // returned list must be modifiable and its items Comparable.
        Collections.sort(files);
        adapter.setList(files);
        // The footer keeps showing its loading indicator until finishLoadMore is called.
        layout.finishLoadMore();
    }
}
