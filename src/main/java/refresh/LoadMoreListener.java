/*
 * Lets implementers write a no-argument onLoadMore; the default method adapts SmartRefreshLayout's
 * callback by dropping the RefreshLayout argument.
 */
package refresh;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * Asked for more rows when a list is scrolled to its end (SearchFileActivity); SmartRefreshLayout's
 * load-more listener.
 */
public interface LoadMoreListener extends OnLoadMoreListener {
    void onLoadMore();

    @Override
    default void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        onLoadMore();
    }
}
