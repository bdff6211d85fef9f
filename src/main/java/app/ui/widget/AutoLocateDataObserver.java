/*
 * Relays changes in the wrapped adapter to the horizontal view's padded wrapper adapter and keeps
 * its selection listener informed. Every change triggers a full refresh of the wrapper, whose
 * positions sit one slot after the wrapped ones, so no range ever needs remapping.
 */
package app.ui.widget;

import androidx.recyclerview.widget.RecyclerView;

import com.lorreria.jzmfsmgjj.ui.view.AutoLocateHorizontalView;

public final class AutoLocateDataObserver extends RecyclerView.AdapterDataObserver {

    public final AutoLocateHorizontalView view;

    public AutoLocateDataObserver(AutoLocateHorizontalView view) {
        this.view = view;
    }

    @Override
    public final void onChanged() {
        super.onChanged();
        AutoLocateHorizontalView v = view;
        v.wrapAdapter.notifyDataSetChanged();
        ScrollPositionListener listener = v.selectListener;
        if (listener != null) {
            listener.onSelectedPositionChanged(v.selectedPosition);
        }
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        AutoLocateHorizontalView v = view;
        v.wrapAdapter.notifyDataSetChanged();
        // Only an insert at or before the selected index is reported; selectedPosition itself is
        // not changed here, so the listener receives its current value.
        if (positionStart <= v.selectedPosition) {
            ScrollPositionListener listener = v.selectListener;
            if (listener != null) {
                listener.onSelectedPositionChanged(v.selectedPosition);
            }
        }
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        AutoLocateHorizontalView v = view;
        v.wrapAdapter.notifyDataSetChanged();
        if (positionStart <= v.selectedPosition && v.selectListener != null) {
            // The selection is corrected before the listener runs, so the listener sees the
            // adjusted index.
            v.correctSelection(v.adapter);
            v.selectListener.onSelectedPositionChanged(v.selectedPosition);
            return;
        }
        v.correctSelection(v.adapter);
    }
}
