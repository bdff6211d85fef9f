/*
 * Wraps the caller's adapter in an AutoLocateWrapperAdapter and keeps a selectedPosition. When a
 * scroll goes idle, the horizontal scroll offset is divided by the wrapper's itemWidth and rounded
 * to the nearest item. The list then smooth-scrolls to that item's exact offset. A changed
 * selection rebinds every item and tells selectListener. setLayoutManager must receive a
 * LinearLayoutManager, and snapping does nothing until the wrapper's itemWidth is nonzero.
 */
package com.lorreria.jzmfsmgjj.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.widget.AutoLocateDataObserver;
import app.ui.widget.AutoLocateScrollListener;
import app.ui.widget.AutoLocateWrapperAdapter;
import app.ui.widget.ScrollPositionListener;

/**
 * A horizontal list that shows columnCount items across, keeps the selected one in the middle and,
 * when a scroll stops, settles on the item nearest the middle. The adapter it is given must be an
 * AutoLocateItem; it is shown padded by a blank item at each end.
 */
public class AutoLocateHorizontalView extends RecyclerView {

    public int columnCount = 5;
    public int initPosition;
    public int selectedPosition;
    public boolean pendingInitScroll = true;
    public RecyclerView.Adapter adapter;
    public AutoLocateWrapperAdapter wrapAdapter;
    public LinearLayoutManager layoutManager;
    public ScrollPositionListener selectListener;

    public AutoLocateHorizontalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        // Any layout manager that is not a LinearLayoutManager or a subclass throws
        // ClassCastException here.
        layoutManager = (LinearLayoutManager) layout;
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        // The wrapper receives the columnCount value at this moment, so a later change to
        // columnCount takes effect only when setAdapter is called again.
        wrapAdapter = new AutoLocateWrapperAdapter(this, adapter, getContext(), columnCount);
        // The observer is registered on the caller's adapter, not the wrapper, so it hears that
        // adapter's own data changes. Each call to setAdapter adds another observer and another
        // layout listener.
        adapter.registerAdapterDataObserver(new AutoLocateDataObserver(this));
        super.setAdapter(wrapAdapter);
        getViewTreeObserver().addOnGlobalLayoutListener(new AutoLocateScrollListener(this));
    }

    /** Keeps the selection on an item that still exists after removals. */
    public void correctSelection(RecyclerView.Adapter adapter) {
        // Example: with 3 items and selectedPosition 5, the selection becomes 2. With an empty
        // adapter it becomes 0 rather than -1.
        if (selectedPosition >= adapter.getItemCount()) {
            selectedPosition = Math.max(adapter.getItemCount() - 1, 0);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Snapping waits for the idle state and is skipped while itemWidth is 0, which also keeps
        // the division below off a zero width.
        if (state != SCROLL_STATE_IDLE || wrapAdapter.itemWidth == 0) {
            return;
        }
        int offset = computeHorizontalScrollOffset();
        // Example: itemWidth 100 and offset 249 give round(2.49) = 2, so the list scrolls by 200 -
        // 249 = -49 back to item 2. Offset 250 rounds to 3 and scrolls forward by 50.
        int position = Math.round((float) offset / wrapAdapter.itemWidth);
        smoothScrollBy(position * wrapAdapter.itemWidth - offset, 0);
        // The snap scroll ends in another idle state. By then the offset rounds to the same
        // position, so the listener is not called a second time.
        if (position != selectedPosition) {
            selectedPosition = position;
            wrapAdapter.notifyDataSetChanged();
            if (selectListener != null) {
                selectListener.onSelectedPositionChanged(position);
            }
        }
    }
}
