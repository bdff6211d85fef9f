/*
 * A RecyclerView that swaps visibility with a separate placeholder view, depending on whether its
 * adapter has items. One observer, built with this view, is moved from the old adapter to the new
 * one in setAdapter. setAdapter and setEmptyView both refresh visibility right away.
 */
package com.lorreria.jzmfsmgjj.ui.view;

import app.ui.widget.EmptyDataObserver;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyRecyclerView extends RecyclerView {

    /**
     * An item count equal to this means the list is treated as empty.
     */
    public static final int DEFAULT_STATE = 0;

    public final EmptyDataObserver emptyObserver = new EmptyDataObserver(EmptyRecyclerView.this);

    public View emptyView;

    public EmptyRecyclerView(Context context) {
        super(context);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public EmptyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        final Adapter oldAdapter = getAdapter();
        // Unregistering first means the replaced adapter no longer holds this view's observer.
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(emptyObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(emptyObserver);
        }
        updateEmptyView();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyView();
    }

    public final void updateEmptyView() {
        // Does nothing until both an empty view and an adapter are set; after that, exactly one of
        // the two views is visible.
        if (emptyView != null && getAdapter() != null) {
            final boolean emptyViewVisible = getAdapter().getItemCount() == DEFAULT_STATE;
            emptyView.setVisibility(emptyViewVisible ? View.VISIBLE : View.GONE);
            setVisibility(emptyViewVisible ? View.GONE : View.VISIBLE);
        }
    }

}
