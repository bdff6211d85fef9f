/*
 * Once registered on an adapter, it funnels full-change, insert and remove notifications into one
 * updateEmptyView call on the held list.
 */
package app.ui.widget;

import androidx.recyclerview.widget.RecyclerView;

import com.lorreria.jzmfsmgjj.ui.view.EmptyRecyclerView;

/**
 * Tells the list to show or hide its empty view whenever the adapter's items change.
 */
public final class EmptyDataObserver extends RecyclerView.AdapterDataObserver {
    public final EmptyRecyclerView recyclerView;

    public EmptyDataObserver(EmptyRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onChanged() {
        recyclerView.updateEmptyView();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        // positionStart and itemCount are ignored. Only the fact that the items changed is passed
        // on.
        recyclerView.updateEmptyView();
    }

    /**
     * onItemRangeChanged and onItemRangeMoved keep their empty defaults. Neither changes the item
     * count, so neither can change whether the list is empty.
     */
    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        recyclerView.updateEmptyView();
    }
}
